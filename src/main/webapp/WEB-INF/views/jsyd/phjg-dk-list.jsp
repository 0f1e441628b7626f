<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>批后监管</title></head>
<body>
<h3>征地批后实施监管</h3>
<a href="jsyd-phjg!openDkList.action">按地块登记</a>
<a href="jsyd-phjg!openPcList.action">按批次登记</a>
<table border="1">
    <tr><th>名称</th><th>类型</th><th>总面积</th><th>总费用</th><th>结案</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="ZD_XMMC"/></td><td><s:if test='PHSS_TYPE == "1"'>批次</s:if><s:else>地块</s:else></td>
            <td><s:property value="ZD_ZMJ"/></td><td><s:property value="ZD_ZFY"/></td><td><s:if test="ZD_JA == 1">已结案</s:if></td>
            <td><s:if test='PHSS_TYPE == "1"'><a href="jsyd-phjg!openPcRecord.action?proid=<s:property value="PHSS_ID"/>">编辑</a></s:if>
                <s:else><a href="jsyd-phjg!openRecord.action?proid=<s:property value="PHSS_ID"/>">编辑</a></s:else>
                <a href="jsyd-phjg!updateJaState.action?proid=<s:property value="PHSS_ID"/>">结案</a>
                <a href="jsyd-phjg!deleteRecord.action?ids=<s:property value="PHSS_ID"/>">删除</a>
                <a href="jsyd-phjg!goPagePrint.action?proid=<s:property value="PHSS_ID"/>&amp;phssType=<s:property value="PHSS_TYPE"/>">打印</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
