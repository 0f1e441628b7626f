<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地质灾害隐患点</title></head>
<body>
<h3>地质灾害隐患点</h3>
<a href="dzzh-yhfz!openRecord.action">新增调查表</a>
<a href="dzzh-yhfz!goExcel.action">导出台账</a>
<table border="1">
    <tr><th>名称</th><th>地理位置</th><th>所在镇</th><th>防治措施</th><th>监测人</th><th>责任单位</th><th>责任人</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="MC"/></td><td><s:property value="DLWZ_ZL_XIAN"/></td><td><s:property value="ZZ"/></td>
            <td><s:property value="FZCS"/></td><td><s:property value="JCR"/></td><td><s:property value="ZRDW"/></td><td><s:property value="ZRR"/></td>
            <td><a href="dzzh-yhfz!openRecord.action?proid=<s:property value="BTYW_DCB_ID"/>">调查表</a>
                <a href="dzzh-yhfz!openTzRecord.action?proid=<s:property value="BTYW_DCB_ID"/>">台账</a>
                <a href="dzzh-yhfz!viewTzRecord.action?proid=<s:property value="BTYW_DCB_ID"/>">查看</a>
                <a href="dzzh-yhfz!goExcel.action?proid=<s:property value="BTYW_DCB_ID"/>">导出</a>
                <a href="dzzh-yhfz!deleteRecord.action?proid=<s:property value="BTYW_DCB_ID"/>">删除</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
