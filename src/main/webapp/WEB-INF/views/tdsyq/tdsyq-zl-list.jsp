<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>土地租赁审批表</title></head>
<body>
<h3>土地租赁审批表</h3>
<table border="1">
    <tr><th>编号</th><th>承租单位</th><th>土地证号</th><th>宗地号</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="BH"/></td><td><s:property value="TD_SYQR"/></td><td><s:property value="TD_ZH"/></td>
            <td><s:property value="ZDH"/></td>
            <td><a href="tdsyq-zl!openRecord.action?proid=<s:property value="SYQ_ZLSP_ID"/>">打开</a>
                <a href="tdsyq-zl!goPagePrint.action?syqZlspId=<s:property value="SYQ_ZLSP_ID"/>">打印</a></td></tr>
    </s:iterator>
</table>
<a href="tdsyq-zl!openRecord.action">新建</a>
</body>
</html>
