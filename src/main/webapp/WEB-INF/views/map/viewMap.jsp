<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地图</title></head>
<body>
<p><s:property value="message"/></p>
<p>地图服务：<s:property value="ompUrl"/></p>
<a href="<s:url namespace="/map" action="map-view!getgeometry"><s:param name="proid" value="proid"/></s:url>">图形（GeoJSON）</a>
</body>
</html>
