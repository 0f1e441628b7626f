<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>土地储备地块收储</title></head>
<body>
<h3>土地储备地块收储</h3>
<a href="tdcb-dksc!showSctz.action">收储台账</a>
<a href="tdcb-dksc!showTjtz.action">统计台账</a>
<a href="tdcb-dksc!goExcel1.action">导出统计台账</a>
</body>
</html>
