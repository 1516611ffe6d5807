package mimerel.model;

/**
 * 地区省实体
 */
public class ProvinceModel {
    // 地区ID
    public String ID;
    // 地区代码
    public String CODE;
    // 地区名称
    public String NAME;

}
