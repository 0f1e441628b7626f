<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>土地储备地块收储台账</title></head>
<body>
<h3>土地储备地块收储台账</h3>
<a href="<s:property value="ompUrl"/>?tpl=<s:property value="ompTemplate"/>&amp;layer=<s:property value="layerAlias"/>">地图</a>
<s:form namespace="/tdcb" action="tdcb-dksc!goExcel" method="post">
    <s:textfield name="bhOne" label="编号一"/>
    <s:textfield name="bhThree" label="编号三"/>
    <s:textfield name="scdw" label="收储单位"/>
    <s:textfield name="dkmc" label="地块名称"/>
    <s:textfield name="tdwz" label="坐落"/>
    <s:textfield name="mj" label="面积"/>
    <s:textfield name="bz" label="备注"/>
    <s:submit value="导出"/>
</s:form>
<table border="1">
    <tr><th>编号一</th><th>编号三</th><th>收储单位</th><th>地块名称</th><th>坐落</th><th>面积</th><th>年份</th><th>备注</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="BH_ONE"/></td><td><s:property value="BH_THREE"/></td><td><s:property value="SCDW"/></td>
            <td><s:property value="DKMC"/></td><td><s:property value="TDWZ"/></td><td><s:property value="MJ"/></td>
            <td><s:property value="NF"/></td><td><s:property value="BZ"/></td>
            <td><a href="tdcb-dksc!showTjtz.action?id=<s:property value="SCHQID"/>">统计</a>
                <a href="tdcb-dksc!goExcel.action?id=<s:property value="SCHQID"/>">导出</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
