/*
 * Returns null unless a subclass such as MyInvestBean overrides getList.
 */
package app.quadalor.com.common.base.bean;

import java.util.List;

/**
 * 列表数据的基类，子类返回各自的列表
 */
public class CommonListBean {

    public List getList() {
        return null;
    }
}
