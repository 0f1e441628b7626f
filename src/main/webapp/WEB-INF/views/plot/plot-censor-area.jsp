<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>审核面积</title></head>
<body>
<p>项目：<s:property value="blSurveyBound.projName"/> 供地：<s:property value="blSupplyPlot.landName"/> <s:property value="blSupplyPlot.useMode"/></p>
<table border="1"><tr><th>权利人</th><th>面积合计</th></tr>
<s:iterator value="plotRegionAreaModelList"><tr><td><s:property value="qlrName"/></td><td><s:property value="getAreaBydlmAndqsxz(null, true, true)"/></td></tr></s:iterator>
</table>
<s:form namespace="/plot" action="plot-censor-area!save" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="blLandOwnerCensor.locId"/>
    <s:textfield name="blLandOwnerCensor.landProNo" label="landProNo"/>
    <s:textfield name="blLandOwnerCensor.countyDjOption" label="countyDjOption"/>
    <s:textfield name="blLandOwnerCensor.cityDjOpinion" label="cityDjOpinion"/>
    <s:textfield name="blLandOwnerCensor.provDjOpinion" label="provDjOpinion"/>
    <s:textfield name="blLandOwnerCensor.remark" label="remark"/>
    <s:iterator value="blSurveyBound.blSurveyAreas"><input type="hidden" name="saIdArr" value="<s:property value="saId"/>"/><s:property value="landOwner"/> <s:property value="landType"/> <input name="certNoArr" value="<s:property value="certNo"/>"/><br/></s:iterator>
    countyBmjbryjsj（yyyy-MM-dd）<input name="blLandOwnerCensor.countyBmjbryjsj" value="<s:date name="blLandOwnerCensor.countyBmjbryjsj" format="yyyy-MM-dd"/>"/><br/>
    cityBmfzryjsj（yyyy-MM-dd）<input name="blLandOwnerCensor.cityBmfzryjsj" value="<s:date name="blLandOwnerCensor.cityBmfzryjsj" format="yyyy-MM-dd"/>"/><br/>
    provBmjbryjsj（yyyy-MM-dd）<input name="blLandOwnerCensor.provBmjbryjsj" value="<s:date name="blLandOwnerCensor.provBmjbryjsj" format="yyyy-MM-dd"/>"/><br/>
    countyBmfzryjsj（yyyy-MM-dd）<input name="blLandOwnerCensor.countyBmfzryjsj" value="<s:date name="blLandOwnerCensor.countyBmfzryjsj" format="yyyy-MM-dd"/>"/><br/>
    cityBmjbryjsj（yyyy-MM-dd）<input name="blLandOwnerCensor.cityBmjbryjsj" value="<s:date name="blLandOwnerCensor.cityBmjbryjsj" format="yyyy-MM-dd"/>"/><br/>
    provBmfzryjsj（yyyy-MM-dd）<input name="blLandOwnerCensor.provBmfzryjsj" value="<s:date name="blLandOwnerCensor.provBmfzryjsj" format="yyyy-MM-dd"/>"/><br/>
    <s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/plot" action="plot-censor-area!openCertNoEdit"><s:param name="proid" value="proid"/></s:url>">批量修改权属证号</a>
</body>
</html>
