<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>占用土地情况调查确认</title></head>
<body>
<h3>占用土地情况调查确认</h3>
<a href="tzytdqk-dcqr!add.action?proid=<s:property value="proid"/>">新增</a>
<table border="1">
    <tr><th>编号</th><th>批次</th><th>农用地中基本农田（公顷）</th><th></th></tr>
    <s:iterator value="tzytdqkDcqrList">
        <tr><td><s:property value="ID"/></td><td><s:property value="PROJ_NAME"/></td><td><s:property value="NYD_JBNT"/></td>
            <td><a href="tzytdqk-dcqr!edit.action?id=<s:property value="ID"/>">编辑</a>
                <a href="tzytdqk-dcqr!goPagePrint.action?id=<s:property value="ID"/>">打印</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
