package cn.syvatec.buildland.model;

import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PlotAreaModel {
    /**
     * Source records; every grouping and summing method walks this list in order, and addAll and
     * PlotRegionAreaModel.addBlArea append to it.
     */
    private List<BlSurveyArea> blSurveyAreaList;
    /**
     * Group list created lazily by the list-returning grouping methods and kept on the instance;
     * it is never cleared, so records from a later call are added into the groups already present.
     */
    private List<PlotRegionAreaModel> PlotRegionAreaModelList;
    /**
     * Single group shared by getPlotRegionAreaModel and getPlotZhenCunAreaModel; each call resets
     * its key and appends matching records to the same object.
     */
    PlotRegionAreaModel plotRegionAreaModel;
    /**
     * Divisor for every summed area, where 0 means values are used as stored; new groups copy it
     * at creation, so set it before grouping.
     */
    private int areaUnit = 0;//默认按平方米计算
    /**
     * Copied into new groups only by getPlotRegionAreaModel(String type).
     */
    private String dkName;
    public PlotAreaModel() {
    }

    /**
     * Stores the caller's list by reference, so addAll later appends into that same list.
     */
    public PlotAreaModel(List<BlSurveyArea> areaList) {
        this.blSurveyAreaList = areaList;
    }

    public int getAreaUnit() {
        return areaUnit;
    }

    public void setAreaUnit(int areaUnit) {
        this.areaUnit = areaUnit;
    }

    /**
     * Appends the other model's records after this one's, creating the list first if none was set;
     * the other model's list must not be null.
     */
    public void addAll(PlotAreaModel plotAreaModel) {
        if (blSurveyAreaList == null) {
            blSurveyAreaList = new ArrayList<BlSurveyArea>();
        }
        blSurveyAreaList.addAll(plotAreaModel.getBlSurveyAreaList());
    }

    /**
     * 获得集体PlotRegionAreaModelList
     */
    public List<PlotRegionAreaModel> getJTPlotRegionAreaModelList() {
        // Keeps only records with a positive collective area and makes one group per distinct land
        // owner; matching compares getQlrName, which resetQlrName set to the owner of the group's
        // first record.
        if (PlotRegionAreaModelList == null) {
            PlotRegionAreaModelList = new ArrayList<PlotRegionAreaModel>();
        }
        for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
            if (blSurveyArea.getJtArea() !=null && blSurveyArea.getJtArea() >0) {
                String regionName = blSurveyArea.getLandOwner();
                boolean isAdd = false;
                for (PlotRegionAreaModel plotRegionAreaModel : PlotRegionAreaModelList) {
                    if (plotRegionAreaModel.getQlrName().equals(regionName)) {
                        plotRegionAreaModel.addBlArea(blSurveyArea);
                        isAdd = true;
                        break;
                    }
                }
                // No existing group matched, so a new one starts with this record, inherits the
                // area unit and takes its names from the record.
                if (!isAdd) {
                    PlotRegionAreaModel plotRegionAreaModel = new PlotRegionAreaModel();
                    plotRegionAreaModel.setAreaUnit(areaUnit);
                    plotRegionAreaModel.addBlArea(blSurveyArea);
                    plotRegionAreaModel.resetQlrName(blSurveyArea);
                    PlotRegionAreaModelList.add(plotRegionAreaModel);
                }
            }
        }
        return PlotRegionAreaModelList;
    }

    /**
     * 获得PlotRegionAreaModelList
     */
    public List<PlotRegionAreaModel> getPlotRegionAreaModelList() {
        return getPlotRegionAreaModelList("zhencunzu");
    }

    /**
     * A blank type falls back to zhencunzu, which keys groups on the land owner; zhencun joins
     * village and countyside, and zhen uses the village alone. Any other type leaves the key
     * empty. Example with type zhen and records from villages A, A, B: the first A starts a group,
     * the second A joins it, and B starts a second group, giving group sizes 2 and 1.
     */
    public List<PlotRegionAreaModel> getPlotRegionAreaModelList(String type) {
        if (StringUtils.isBlank(type)) type = "zhencunzu";
        if (PlotRegionAreaModelList == null) {
            PlotRegionAreaModelList = new ArrayList<PlotRegionAreaModel>();
        }
        for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
            String regionName = "";
            if ("zhencunzu".equals(type)) regionName = blSurveyArea.getLandOwner();
            else if ("zhencun".equals(type)) regionName = blSurveyArea.getVillage() + blSurveyArea.getCountyside();
            else if ("zhen".equals(type)) regionName = blSurveyArea.getVillage();
            boolean isAdd = false;
            for (PlotRegionAreaModel plotRegionAreaModel : PlotRegionAreaModelList) {
                // The group's key is rebuilt from its stored names the same way the record's key
                // was built, so records are matched against groups under the same type.
                String qlrName = "";
                if ("zhencunzu".equals(type)) qlrName = plotRegionAreaModel.getQlrName();
                else if ("zhencun".equals(type))
                    qlrName = plotRegionAreaModel.getVillgeName() + plotRegionAreaModel.getCountysideName();
                else if ("zhen".equals(type)) qlrName = plotRegionAreaModel.getVillgeName();
                // A blank key never matches, so each record with an empty key, including every
                // record under an unknown type, gets a group of its own.
                if (StringUtils.isNotBlank(regionName) && regionName.equals(qlrName)) {
                    plotRegionAreaModel.addBlArea(blSurveyArea);
                    isAdd = true;
                    break;
                }
            }
            if (!isAdd) {
                PlotRegionAreaModel plotRegionAreaModel = new PlotRegionAreaModel();
                plotRegionAreaModel.setAreaUnit(areaUnit);
                plotRegionAreaModel.addBlArea(blSurveyArea);
                plotRegionAreaModel.resetQlrName(blSurveyArea);
                // resetQlrName filled the village, countyside and group names; this then
                // overwrites qlrName with the grouping key, so under zhencun or zhen the group's
                // qlrName holds village text rather than an owner.
                plotRegionAreaModel.setQlrName(regionName);
                plotRegionAreaModel.setDkName(this.dkName);
                PlotRegionAreaModelList.add(plotRegionAreaModel);
            }
        }
        return PlotRegionAreaModelList;
    }

    /**
     * 获得PlotRegionAreaModelList
     */
    public List<PlotRegionAreaModel> getPlotRegionAreaModelListByQsxz() {
        // Groups by the pair of land owner and ownership kind, so one owner with two kinds yields
        // two groups; the kind is stored on the group with setQsxz for later matching.
        if (PlotRegionAreaModelList == null) {
            PlotRegionAreaModelList = new ArrayList<PlotRegionAreaModel>();
        }
        for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
            String regionName = blSurveyArea.getLandOwner();
            String qsxz = blSurveyArea.getOwnerKind();
            boolean isAdd = false;
            for (PlotRegionAreaModel plotRegionAreaModel : PlotRegionAreaModelList) {
                if (plotRegionAreaModel.getQlrName().equals(regionName) && plotRegionAreaModel.getQsxz().equals(qsxz)) {
                    plotRegionAreaModel.addBlArea(blSurveyArea);
                    isAdd = true;
                    break;
                }
            }
            if (!isAdd) {
                PlotRegionAreaModel plotRegionAreaModel = new PlotRegionAreaModel();
                plotRegionAreaModel.setAreaUnit(areaUnit);
                plotRegionAreaModel.addBlArea(blSurveyArea);
                plotRegionAreaModel.resetQlrName(blSurveyArea);
                plotRegionAreaModel.setQsxz(qsxz);
                PlotRegionAreaModelList.add(plotRegionAreaModel);
            }
        }
        return PlotRegionAreaModelList;
    }

    /**
     * 获得LandOwner列表
     */
    public List<String> getLandOwnerList() {
        // Distinct non-blank owners in first-seen order, e.g. owners X, Y, X and a blank give [X,
        // Y].
        List<String> qlrList = new ArrayList<String>();
        for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
            String qlr = blSurveyArea.getLandOwner();
            if (StringUtils.isNotBlank(qlr) && !qlrList.contains(qlr))
                qlrList.add(qlr);
        }
        return qlrList;
    }

    /**
     * Sets the shared group's key to qlr and appends each record whose owner equals it exactly;
     * the group's list is not cleared first, so records from earlier calls stay in it.
     */
    public PlotRegionAreaModel getPlotRegionAreaModel(String qlr) {
        if (plotRegionAreaModel == null) {
            plotRegionAreaModel = new PlotRegionAreaModel();
        }
        plotRegionAreaModel.setAreaUnit(areaUnit);
        plotRegionAreaModel.setQlrName(qlr);
        for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
            String regionName = blSurveyArea.getLandOwner();
            if (plotRegionAreaModel.getQlrName().equals(regionName)) {
                plotRegionAreaModel.addBlArea(blSurveyArea);
            }
        }
        return plotRegionAreaModel;
    }

    /**
     * Works like getPlotRegionAreaModel, but the key is village plus countyside with every literal
     * null text removed, e.g. village X with a null countyside joins to Xnull and then becomes X.
     */
    public PlotRegionAreaModel getPlotZhenCunAreaModel(String zhenCun) {
        if (plotRegionAreaModel == null) {
            plotRegionAreaModel = new PlotRegionAreaModel();
        }
        plotRegionAreaModel.setAreaUnit(areaUnit);
        plotRegionAreaModel.setZhenCun(zhenCun);
        for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
            String zc = blSurveyArea.getVillage() + blSurveyArea.getCountyside();
            zc = StringUtils.replace(zc, "null", "");
            if (plotRegionAreaModel.getZhenCun().equals(zc)) {
                plotRegionAreaModel.addBlArea(blSurveyArea);
            }
        }
        return plotRegionAreaModel;
    }

    public List<BlSurveyArea> getBlSurveyAreaList() {
        return blSurveyAreaList;
    }

    public void setBlSurveyAreaList(List<BlSurveyArea> blSurveyAreaList) {
        this.blSurveyAreaList = blSurveyAreaList;
    }

    /**
     * 按地类名称返回面积<br>
     * 参数dldms有2种类型：1 A  2 0201,0202<br>
     * 根据dldms的长度做为区分，长度小于3则为第1种，否则为第2种<br>
     * 任意一个地类均可<br>
     *
     * @param dldm   地类名（A,B,C,D 或 0201）
     * @param isgy   是否国有
     * @param isJt   是否集体
     * @return 返回符合地类、权属性质的面积
     */
    public double getAreaBydlmAndqsxz(String dldm, boolean isgy, boolean isJt) {
        // Turns dldm into comma-separated code prefixes: a value shorter than 3 characters is
        // looked up in DlbmModel.dldmMap, and a blank result returns 0. A blank dldm keeps the
        // single empty prefix, which matches every record. Example: prefixes 0201,0202, one record
        // 0201 with gy 100 and jt null, isgy and isJt true, areaUnit 0: the sum is 100 + 0 = 100.
        double area = 0;
        String[] dls = {""};
        if (StringUtils.isNotBlank(dldm)) {
            if (dldm.length() < 3) {
                dldm = DlbmModel.dldmMap.get(dldm);
            }
            if (StringUtils.isNotBlank(dldm)) {
                dls = dldm.split(",");
            } else {
                return 0;
            }

        }

        for (String dl : dls) {
            for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
                if (StringUtils.isBlank(dl) || blSurveyArea.getLandType().trim().startsWith(dl)) { //如果dl为""，则不用判断地类，相当于全部为true（比如每一笔地块均为“草地”）
                    // Land types containing k in either case are left out of every sum even when a
                    // prefix matches.
                    if (!StringUtils.contains(StringUtils.trimToEmpty(blSurveyArea.getLandType()).toLowerCase(), "k")) {
                        if (isgy) {
                            area = area + this.ToDoubleValue(blSurveyArea.getGyArea());
                        }
                        if (isJt) {
                            area = area + this.ToDoubleValue(blSurveyArea.getJtArea());
                        }
                    }
                }
            }
        }

        return area;
    }

    /**
     * 按地类名称返回面积<br>
     * 参数dldms有2种类型：1 A  2 0201,0202<br>
     * 根据dldms的长度做为区分，长度小于3则为第1种，否则为第2种<br>
     * 任意一个地类均可<br>
     *
     * @param dldm   地类名（A,B,C,D 或 0201）
     * @param isgy   是否国有
     * @param isJt   是否集体
     * @return 返回符合地类、权属性质的面积
     */
    public String getAreaBydlmAndqsxz(String dldm, boolean isgy, boolean isJt, int dotlen) {
        // Uses the same selection as the double overload, then formats a non-zero total with
        // CommonUtil.DoubleToString and dotlen; a zero total and an unmapped short code both give
        // an empty string instead of 0.
        double area = 0;
        String[] dls = {""};
        if (StringUtils.isNotBlank(dldm)) {
            if (dldm.length() < 3) {
                dldm = DlbmModel.dldmMap.get(dldm);
            }
            if (StringUtils.isNotBlank(dldm)) {
                dls = dldm.split(",");
            } else {
                return "";
            }
        }

        for (String dl : dls) {
            for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
                if (StringUtils.isBlank(dl) || blSurveyArea.getLandType().trim().startsWith(dl)) { //如果dl为""，则不用判断地类，相当于全部为true（比如每一笔地块均为“草地”）
                    if (!StringUtils.contains(StringUtils.trimToEmpty(blSurveyArea.getLandType()).toLowerCase(), "k")) {
                        if (isgy) {
                            area = area + this.ToDoubleValue(blSurveyArea.getGyArea());
                        }
                        if (isJt) {
                            area = area + this.ToDoubleValue(blSurveyArea.getJtArea());
                        }
                    }
                }
            }
        }

        return (area == 0) ? "" : CommonUtil.DoubleToString(area, dotlen);
    }


    /**
     * 按地类名称与土地权利人返回面积<br>
     * 参数dldms有2种类型：1 A  2 0201,0202<br>
     * 根据dldms的长度做为区分，长度小于3则为第1种，否则为第2种<br>
     * 任意一个地类均可<br>
     *
     * @param dldm   地类名（A,B,C,D 或 0201）
     * @param isgy   是否国有
     * @param isJt   是否集体
     * @param landOwner   土地权利人
     * @return 返回符合地类、权属性质的面积
     */
    public double getAreaBydlmAndqsxzAndQlr(String dldm, boolean isgy, boolean isJt, String landOwner) {
        // Adds an exact land-owner filter before the land-type test; landOwner must not be null,
        // because equals is called on it.
        double area = 0;
        String[] dls = {""};
        if (StringUtils.isNotBlank(dldm)) {
            if (dldm.length() < 3) {
                dldm = DlbmModel.dldmMap.get(dldm);
            }
            if (StringUtils.isNotBlank(dldm)) {
                dls = dldm.split(",");
            } else {
                return 0;
            }

        }

        for (String dl : dls) {
            for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
                if (landOwner.equals(blSurveyArea.getLandOwner())){
                    if (StringUtils.isBlank(dl) || blSurveyArea.getLandType().trim().startsWith(dl)) { //如果dl为""，则不用判断地类，相当于全部为true（比如每一笔地块均为“草地”）
                        if (!StringUtils.contains(StringUtils.trimToEmpty(blSurveyArea.getLandType()).toLowerCase(), "k")) {
                            if (isgy) {
                                area = area + this.ToDoubleValue(blSurveyArea.getGyArea());
                            }
                            if (isJt) {
                                area = area + this.ToDoubleValue(blSurveyArea.getJtArea());
                            }
                        }
                    }
                }
            }
        }

        return area;
    }
    /**
     * 按地类名称与所在行政村返回面积<br>
     * 参数dldms有2种类型：1 A  2 0201,0202<br>
     * 根据dldms的长度做为区分，长度小于3则为第1种，否则为第2种<br>
     * 任意一个地类均可<br>
     * 
     * @param dldm   地类名（A,B,C,D 或 0201）
     * @param isgy   是否国有
     * @param isJt   是否集体
     * @param zhenCun   所在行政村
     * @return 返回符合地类、权属性质的面积
     */
    public double getAreaBydlmAndqsxzAndZhenCun(String dldm, boolean isgy, boolean isJt, String zhenCun) {
        // Filters on village plus countyside with literal null text removed, the same key
        // getPlotZhenCunAreaModel builds, so zhenCun must be passed in that form and must not be
        // null.
        double area = 0;
        String[] dls = {""};
        if (StringUtils.isNotBlank(dldm)) {
            if (dldm.length() < 3) {
                dldm = DlbmModel.dldmMap.get(dldm);
            }
            if (StringUtils.isNotBlank(dldm)) {
                dls = dldm.split(",");
            } else {
                return 0;
            }
            
        }
        
        for (String dl : dls) {
            for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
                String zc = blSurveyArea.getVillage() + blSurveyArea.getCountyside();
                zc = StringUtils.replace(zc, "null", "");
                if (zhenCun.equals(zc)) { //只统计所在行政村的地块
                    if (StringUtils.isBlank(dl) || blSurveyArea.getLandType().trim().startsWith(dl)) { //如果dl为""，则不用判断地类，相当于全部为true（比如每一笔地块均为“草地”）
                        if (!StringUtils.contains(StringUtils.trimToEmpty(blSurveyArea.getLandType()).toLowerCase(), "k")) {
                            if (isgy) {
                                area = area + this.ToDoubleValue(blSurveyArea.getGyArea());
                            }
                            if (isJt) {
                                area = area + this.ToDoubleValue(blSurveyArea.getJtArea());
                            }
                        }
                    }
                }
            }
        }
        
        return area;
    }

    /**
     * 按新的地类返回面积<br>
     * 参数dldms有2种类型：1 A  2 0201,0202<br>
     * 根据dldms的长度做为区分，长度小于3则为第1种，否则为第2种<br>
     * 任意一个地类均可<br>
     *
     * @param dldm   地类名（A,B,C,D 或 0201）
     * @param isgy   是否国有
     * @param isJt   是否集体
     * @return 返回符合地类、权属性质的面积
     */
    public double getAreaByNewdlmAndqsxz(String dldm, boolean isgy, boolean isJt) {
        // Same as getAreaBydlmAndqsxz, except that short codes are looked up in
        // DlbmModel.newDldmMap.
        double area = 0;
        String[] dls = {""};
        if (StringUtils.isNotBlank(dldm)) {
            if (dldm.length() < 3) {
                dldm = DlbmModel.newDldmMap.get(dldm);
            }
            if (StringUtils.isNotBlank(dldm)) {
                dls = dldm.split(",");
            } else {
                return 0;
            }

        }

        for (String dl : dls) {
            for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
                if (StringUtils.isBlank(dl) || blSurveyArea.getLandType().trim().startsWith(dl)) { //如果dl为""，则不用判断地类，相当于全部为true（比如每一笔地块均为“草地”）
                    if (!StringUtils.contains(StringUtils.trimToEmpty(blSurveyArea.getLandType()).toLowerCase(), "k")) {
                        if (isgy) {
                            area = area + this.ToDoubleValue(blSurveyArea.getGyArea());
                        }
                        if (isJt) {
                            area = area + this.ToDoubleValue(blSurveyArea.getJtArea());
                        }
                    }
                }
            }
        }

        return area;
    }

    /**
     * 按新的地类返回面积<br>
     * 参数dldms有2种类型：1 A  2 0201,0202<br>
     * 根据dldms的长度做为区分，长度小于3则为第1种，否则为第2种<br>
     * 任意一个地类均可<br>
     *
     * @param dldm   地类名（A,B,C,D 或 0201）
     * @param isgy   是否国有
     * @param isJt   是否集体
     * @return 返回符合地类、权属性质的面积
     */
    public String getAreaByNewdlmAndqsxz(String dldm, boolean isgy, boolean isJt, int dotlen) {
        // String form of the newDldmMap variant: a zero total or an unmapped short code gives an
        // empty string, otherwise the total goes through CommonUtil.DoubleToString with dotlen.
        double area = 0;
        String[] dls = {""};
        if (StringUtils.isNotBlank(dldm)) {
            if (dldm.length() < 3) {
                dldm = DlbmModel.newDldmMap.get(dldm);
            }
            if (StringUtils.isNotBlank(dldm)) {
                dls = dldm.split(",");
            } else {
                return "";
            }
        }

        for (String dl : dls) {
            for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
                if (StringUtils.isBlank(dl) || blSurveyArea.getLandType().trim().startsWith(dl)) { //如果dl为""，则不用判断地类，相当于全部为true（比如每一笔地块均为“草地”）
                    if (!StringUtils.contains(StringUtils.trimToEmpty(blSurveyArea.getLandType()).toLowerCase(), "k")) {
                        if (isgy) {
                            area = area + this.ToDoubleValue(blSurveyArea.getGyArea());
                        }
                        if (isJt) {
                            area = area + this.ToDoubleValue(blSurveyArea.getJtArea());
                        }
                    }
                }
            }
        }

        return (area == 0) ? "" : CommonUtil.DoubleToString(area, dotlen);
    }

    /**
     * 把Double转换成double，考虑null值
     *
     * @param value 需要转换的值
     * @return 转换后的值，为了方便计算
     */
    private double ToDoubleValue(Double value) {
        // A null area counts as 0 so that missing values add nothing. A non-zero areaUnit divides
        // each record's value before it is summed, e.g. 25000 with areaUnit 10000 gives 2.5.
        if (value == null) {
            return 0.0;
        }
        if (0 != areaUnit)
            return value / (double) areaUnit;
        return value;
    }

    public String getDkName() {
        return dkName;
    }

    public void setDkName(String dkName) {
        this.dkName = dkName;
    }
}
