<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>图层属性</title></head>
<body>
<s:form namespace="/map" action="map-property" method="get">
    <s:textfield name="proid" label="proid"/>
    <s:submit value="选择"/>
</s:form>
<s:if test="proid != null">
<a href="<s:url namespace="/map" action="map-property!getBusiJSONPropertyYs"><s:param name="proid" value="proid"/></s:url>">Ys</a>
<a href="<s:url namespace="/map" action="map-property!getBusiJSONPropertyBp"><s:param name="proid" value="proid"/></s:url>">Bp</a>
<a href="<s:url namespace="/map" action="map-property!getBusiJSONPropertyGd"><s:param name="proid" value="proid"/></s:url>">Gd</a>
<a href="<s:url namespace="/map" action="map-property!getBusiJSONPropertyZz"><s:param name="proid" value="proid"/></s:url>">Zz</a>
<a href="<s:url namespace="/map" action="map-property!getBusiJSONPropertyCb"><s:param name="proid" value="proid"/></s:url>">Cb</a>
<a href="<s:url namespace="/map" action="map-property!getBusiJSONPropertyCbDkGh"><s:param name="proid" value="proid"/></s:url>">CbDkGh</a>
<a href="<s:url namespace="/map" action="map-property!getBusiJSONPropertyCbDkXz"><s:param name="proid" value="proid"/></s:url>">CbDkXz</a>
<a href="<s:url namespace="/map" action="map-property!getBusiJSONPropertyCbDkSjyd"><s:param name="proid" value="proid"/></s:url>">CbDkSjyd</a>
<a href="<s:url namespace="/map" action="map-property!getBusiJSONPropertyCbDkGhXk"><s:param name="proid" value="proid"/></s:url>">CbDkGhXk</a>
<a href="<s:url namespace="/map" action="map-property!getBusiJSONPropertyGyGdxmDk"><s:param name="proid" value="proid"/></s:url>">GyGdxmDk</a>
<a href="<s:url namespace="/map" action="map-property!getBusiJSONPropertyTdzz"><s:param name="proid" value="proid"/></s:url>">Tdzz</a>
<a href="<s:url namespace="/map" action="map-property!updateCbMapProperties"><s:param name="proid" value="proid"/></s:url>">更新储备图层</a>
</s:if>
<s:form namespace="/map" action="map-property!synchroWpjdxxMapProperties" method="post">
    <s:textfield name="property" label="property（JSON：layerName、where（字段: 值）、properties、dataSource）"/>
    <s:submit value="同步"/>
</s:form>
</body>
</html>
