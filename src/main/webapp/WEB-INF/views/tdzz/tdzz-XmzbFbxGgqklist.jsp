<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>tdzz-XmzbFbxGgqklist</title></head>
<body>
<h3>富余项目</h3>
<%-- each row's area (公顷) goes into tmpAreas as "面积,ID;面积,ID" --%>
<form action="${pageContext.request.contextPath}/tdzz/tdzz-xmzb-ggqk!addFbxGgxm.action" method="post"
      onsubmit="var a=[];var f=this.elements['area'];f=f.length===undefined?[f]:f;for(var i=0;i&lt;f.length;i++){if(f[i].value)a.push(f[i].value+','+f[i].title);}this.tmpAreas.value=a.join(';');">
<input type="hidden" name="item_id" value="<s:property value="item_id"/>"/>
<input type="hidden" name="tmpAreas"/>
<table border="1">
    <tr><th>ID</th><th>行政区代码</th><th>名称</th><th>指标面积</th><th>剩余面积</th><th>挂钩面积（公顷）</th></tr>
    <s:iterator value="ggxmVo">
    <tr><td><s:property value="stc_id"/></td><td><s:property value="xzqdm"/></td><td><s:property value="xzqmc"/></td><td><s:property value="zbmj"/></td><td><s:property value="symj"/></td><td><input name="area" title="<s:property value="stc_id"/>"/></td></tr>
    </s:iterator>
</table>
<input type="submit" value="挂钩"/>
</form>
</body>
</html>
