package app.quadalor.com.common.base.bean;

/**
 * 已还款的投资列表，数据结构同 MyInvestBean
 */
public class MineInvestBean extends MyInvestBean {
}
