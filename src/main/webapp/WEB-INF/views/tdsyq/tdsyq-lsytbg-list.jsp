<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>临时用途变更审批表</title></head>
<body>
<h3>临时用途变更审批表</h3>
<table border="1">
    <tr><th>土地使用权人</th><th>土地证号</th><th>宗地号</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="TDSYQR"/></td><td><s:property value="TDZH"/></td><td><s:property value="ZDH"/></td>
            <td><a href="tdsyq-lsytbg!openRecord.action?proid=<s:property value="LSYTBG_ID"/>">打开</a>
                <a href="tdsyq-lsytbg!goPagePrint.action?lsytbgId=<s:property value="LSYTBG_ID"/>">打印</a></td></tr>
    </s:iterator>
</table>
<a href="tdsyq-lsytbg!openRecord.action">新建</a>
</body>
</html>
