<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>预审发文</title></head>
<body>
<s:if test="ysspbVo != null">
<table border="1">
<tr><td>编号</td><td><s:property value="ysspbVo.bh"/></td></tr>
<tr><td>项目名称</td><td><s:property value="ysspbVo.xmmc"/></td></tr>
<tr><td>申请单位</td><td><s:property value="ysspbVo.jsxmSqdw"/></td></tr>
<tr><td>拟建地点</td><td><s:property value="ysspbVo.xmNjdd"/></td></tr>
<tr><td>面积</td><td><s:property value="ysspbVo.xmArea"/></td></tr>
<tr><td>土地利用现状</td><td><s:property value="ysspbVo.bz"/></td></tr>
<tr><td>发文时间</td><td><s:property value="fwsj"/></td></tr>
</table>
<s:form namespace="/preview" action="preview-fw-view!exportword" method="post">
    <s:hidden name="paramString" value="%{'{\"ysId\":\"' + ysspbVo.ysId + '\"}'}"/>
    <s:submit value="生成发文"/>
</s:form>
</s:if>
<s:else>没有预审记录</s:else>
</body>
</html>
