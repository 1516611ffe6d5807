package mimerel.model;

/**
 * 地区市实体
 */
public class CityModel {
    // 地区ID
    public String ID;
    // 地区代码
    public String CODE;
    // 地区名称
    public String NAME;
    // 地区所属省代码
    public String PROVINCE_CODE;


}
