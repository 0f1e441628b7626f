<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>省厅集体土地</title></head>
<body>
<div>gyfs: <s:property value="gyfs"/></div>
<div>gyGdxmSt.gyId: <s:property value="gyGdxmSt.gyId"/></div>
<div>gyGdxmSt.proid: <s:property value="gyGdxmSt.proid"/></div>
<div>gyGdxmSt.gdGuid: <s:property value="gyGdxmSt.gdGuid"/></div>
<div>gyGdxmSt.bh: <s:property value="gyGdxmSt.bh"/></div>
<div>gyGdxmSt.gyFs: <s:property value="gyGdxmSt.gyFs"/></div>
<div>gyGdxmSt.tdYt: <s:property value="gyGdxmSt.tdYt"/></div>
<div>gyJttdKzSt.jttdId: <s:property value="gyJttdKzSt.jttdId"/></div>
<div>gyJttdKzSt.gyId: <s:property value="gyJttdKzSt.gyId"/></div>
<div>zfJe<s:property value="1"/>: <s:property value="zfJeArr[0]"/> <s:property value="zfSjArr[0]"/></div>
<div>zfJe<s:property value="2"/>: <s:property value="zfJeArr[1]"/> <s:property value="zfSjArr[1]"/></div>
<div>zfJe<s:property value="3"/>: <s:property value="zfJeArr[2]"/> <s:property value="zfSjArr[2]"/></div>
<div>zfJe<s:property value="4"/>: <s:property value="zfJeArr[3]"/> <s:property value="zfSjArr[3]"/></div>
</body>
</html>
