<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地质灾害隐患点</title></head>
<body>
<h3>地质灾害隐患点</h3>
<table border="1">
    <tr><td>名称</td><td><s:property value="kcBtywDcb.mc"/></td><td>地理位置</td><td><s:property value="kcBtywDcb.dlwzZlXian"/></td></tr>
    <tr><td>所在镇</td><td><s:property value="kcBtywDcb.zz"/></td><td>防治措施</td><td><s:property value="kcBtywDcb.fzcs"/></td></tr>
    <tr><td>监测人</td><td><s:property value="kcBtywDcb.jcr"/></td><td>电话</td><td><s:property value="kcBtywDcb.jcrLxdh"/></td></tr>
    <tr><td>责任单位</td><td><s:property value="kcBtywDcb.zrdw"/></td><td>责任人</td><td><s:property value="kcBtywDcb.zrr"/>（<s:property value="kcBtywDcb.zrrLxdh"/>）</td></tr>
</table>
<a href="dzzh-yhfz!openTzRecord.action?proid=<s:property value="kcBtywDcb.btywDcbId"/>">编辑</a>
<a href="dzzh-yhfz.action">返回</a>
</body>
</html>
