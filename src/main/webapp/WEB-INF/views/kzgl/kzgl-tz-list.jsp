<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>矿产台账</title></head>
<body>
<h3>矿产台账</h3>
<a href="kzgl-tz!edit.action">新增</a>
<a href="kzgl-tz!goExcel.action">导出全部</a>
<table border="1">
    <tr><th>采矿权人</th><th>所属集团</th><th>采矿许可证号</th><th>有效期</th><th>开采矿种</th><th>开采方式</th><th>法定代表人</th><th>联系人</th><th>电话</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="MINING_LICENSEE"/></td><td><s:property value="GROUP_NAME"/></td><td><s:property value="LICENSE"/></td>
            <td><s:property value="VALIDITY"/></td><td><s:property value="MINERAL"/></td><td><s:property value="MINING"/></td>
            <td><s:property value="LEGAL_PERSON"/></td><td><s:property value="CONTACTS"/></td><td><s:property value="TELEPHONE"/></td>
            <td><a href="kzgl-tz!edit.action?id=<s:property value="ID"/>">编辑</a>
                <a href="kzgl-tz!goExcel.action?id=<s:property value="ID"/>">导出</a>
                <a href="kzgl-tz!deleteRecord.action?id=<s:property value="ID"/>">删除</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
