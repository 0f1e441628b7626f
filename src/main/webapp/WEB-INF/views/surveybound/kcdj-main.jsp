<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>勘测定界</title></head>
<body>
<h3>勘测定界</h3>
<s:form namespace="/surveybound" action="kcdj-main!saveRecord" method="post">
    <s:hidden name="blSurveyBound.sbId"/>
    <s:hidden name="blSurveyBound.proId"/>
    <s:hidden name="blSurveyBound.busiType"/>
    <s:hidden name="blSurveyBound.projType"/>
    <s:textfield name="blSupplyPlot.landName" label="地块名称"/>
    <s:select name="blSupplyPlot.useMode" label="土地用途" list="kcdjTdytList" listKey="value" listValue="name" headerKey="" headerValue=""/>
    <s:textfield name="blSurveyBound.sbNo" label="宗地编号"/>
    <s:textfield name="blSurveyBound.djh" label="地籍号"/>
    <s:textfield name="blSurveyBound.unitName" label="用地单位"/>
    <s:textfield name="blSurveyBound.projName" label="项目名称"/>
    <s:textfield name="blSurveyBound.contact" label="联系人"/>
    <s:textfield name="blSurveyBound.unitAddress" label="单位地址"/>
    <s:textfield name="blSurveyBound.telephone" label="电话"/>
    <s:textfield name="blSurveyBound.managementUnit" label="主管部门"/>
    <s:textfield name="blSurveyBound.unitKind" label="单位性质"/>
    <s:textfield name="blSurveyBound.landLocation" label="土地坐落"/>
    申请日期（yyyy-MM-dd）<input name="blSurveyBound.applyDate" value="<s:date name="blSurveyBound.applyDate" format="yyyy-MM-dd"/>"/><br/>
    <s:textfield name="blSurveyBound.relationFiles" label="有关文件"/>
    <s:textfield name="blSurveyBound.boundarypointNum" label="界址点数"/>
    <s:textfield name="blSurveyBound.mapNo" label="图幅号"/>
    <s:textfield name="blSurveyBound.surveyUnit" label="勘测单位"/>
    测量日期（yyyy-MM-dd）<input name="blSurveyBound.surveyDate" value="<s:date name="blSurveyBound.surveyDate" format="yyyy-MM-dd"/>"/><br/>
    <s:textfield name="blSurveyBound.actualSurveyArea" label="实测面积（平方米）"/>
    <s:textfield name="blSurveyBound.surveyMethod" label="测量方法"/>
    <s:textfield name="blSurveyBound.requisitionArea" label="征用面积"/>
    <s:textfield name="blSurveyBound.qizhongChurangArea" label="其中出让面积"/>
    <s:textfield name="blSurveyBound.qizhongHuaboArea" label="其中划拨面积"/>
    <s:textfield name="blSurveyBound.huayongArea" label="划拨面积"/>
    <s:textfield name="blSurveyBound.shiyongArea" label="使用面积"/>
    <s:textfield name="blSurveyBound.qizhongUseLeaseArea" label="其中使用租赁面积"/>
    <s:textfield name="blSurveyBound.tempUseArea" label="临时使用面积"/>
    <s:textfield name="blSurveyBound.qizhongTempLeaseArea" label="其中临时租赁面积"/>
    <s:textfield name="blSurveyBound.remark" label="备注"/>
    <s:textfield name="blSurveyBound.computationUnit" label="面积计算单位"/>
    <s:textfield name="blSurveyBound.precision" label="精度"/>
    <s:textfield name="blSurveyBound.projectionType" label="投影类型"/>
    <s:textfield name="blSurveyBound.howManyAngle" label="分带"/>
    <s:textfield name="blSurveyBound.terrainNo" label="地形编号"/>
    <s:textfield name="blSurveyBound.coordSys" label="坐标系"/>
    <s:textfield name="blSurveyBound.projPrincipal" label="项目负责人"/>
    <s:textfield name="blSurveyBound.surveySign" label="测量者意见"/>
    <s:textfield name="blSurveyBound.cadastelSign" label="地籍审核意见"/>
    <s:textfield name="blSurveyBound.leaderSign" label="审核单位意见"/>
    <s:textfield name="blSurveyBound.xmfzr" label="勘测负责人"/>
    勘测审核日期（yyyy-MM-dd）<input name="blSurveyBound.kjshrq" value="<s:date name="blSurveyBound.kjshrq" format="yyyy-MM-dd"/>"/><br/>
    <s:textfield name="blSurveyBound.djfzr" label="地籍负责人"/>
    地籍审核日期（yyyy-MM-dd）<input name="blSurveyBound.djshrq" value="<s:date name="blSurveyBound.djshrq" format="yyyy-MM-dd"/>"/><br/>
    <s:textfield name="blSurveyBound.shdwfzr" label="审核单位负责人"/>
    审核单位审核日期（yyyy-MM-dd）<input name="blSurveyBound.shdwshrq" value="<s:date name="blSurveyBound.shdwshrq" format="yyyy-MM-dd"/>"/><br/>
    <s:submit value="保存"/>
</s:form>
<s:if test="showImportBtn == 'true'">
<s:form namespace="/surveybound" action="kcdj-main!importXmlFile" method="post" enctype="multipart/form-data">
    <s:hidden name="proid"/>
    <s:hidden name="busiType"/>
    <s:file name="xmlFile" label="勘测定界XML"/>
    <s:submit value="导入"/>
</s:form>
<s:form namespace="/surveybound" action="kcdj-main!bpImportXmlFile" method="post" enctype="multipart/form-data">
    <s:hidden name="proid"/>
    <s:hidden name="busiType"/>
    <s:file name="zipFile" label="报批数据包（zip）"/>
    <s:submit value="导入"/>
</s:form>
</s:if>
<a href="kcdj-main!goPagePrint.action?sbId=<s:property value="sbId"/>&amp;proid=<s:property value="proid"/>">打印</a>
<a href="kcdj-main!deleteRecord.action?sbId=<s:property value="proid"/>">删除</a>
<a href="kcdj-jzd.action?proid=<s:property value="proid"/>">界址点</a>
<a href="kcdj-area.action?proid=<s:property value="proid"/>">面积表</a>
</body>
</html>
