<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>业务流转</title></head>
<body>
<s:hidden name="proid"/>
<p>项目：<s:property value="leftJson"/></p>
<p>详情：<s:property value="detailJson"/></p>
<a href="<s:url namespace="/listview" action="buildprojland-list!getItemList"><s:param name="proid" value="proid"/></s:url>">流转（报件）</a>
<a href="<s:url namespace="/listview" action="buildprojland-list!getItemList"><s:param name="proid" value="proid"/></s:url>">流转（预审）</a>
<a href="<s:url namespace="/listview" action="buildprojland-list!getItemList"><s:param name="proid" value="proid"/></s:url>">流转（供地）</a>
</body>
</html>
