package mimerel.model;

/**
 * 城区地区实体
 */
public class DistrictModel {
    // 地区ID
    public String ID;
    // 城区地区代码
    public String CODE;
    // 城区地区名
    public String NAME;
    // 地区所属市代码
    public String CITY_CODE;

}
