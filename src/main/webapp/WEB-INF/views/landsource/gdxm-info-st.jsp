<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>省厅出让合同</title></head>
<body>
<div>gyfs: <s:property value="gyfs"/></div>
<div>gyGdxmSt.gyId: <s:property value="gyGdxmSt.gyId"/></div>
<div>gyGdxmSt.proid: <s:property value="gyGdxmSt.proid"/></div>
<div>gyGdxmSt.gdGuid: <s:property value="gyGdxmSt.gdGuid"/></div>
<div>gyGdxmSt.bh: <s:property value="gyGdxmSt.bh"/></div>
<div>gyGdxmSt.gyFs: <s:property value="gyGdxmSt.gyFs"/></div>
<div>gyGdxmSt.tdYt: <s:property value="gyGdxmSt.tdYt"/></div>
<div>gyCrgyKzSt.crkzId: <s:property value="gyCrgyKzSt.crkzId"/></div>
<div>gyCrgyKzSt.gyId: <s:property value="gyCrgyKzSt.gyId"/></div>
<div>gyCrgyKzSt.proid: <s:property value="gyCrgyKzSt.proid"/></div>
<div>gyCrgyKzSt.crr: <s:property value="gyCrgyKzSt.crr"/></div>
<div>gyCrgyKzSt.crrDz: <s:property value="gyCrgyKzSt.crrDz"/></div>
<div>gyCrgyKzSt.crrDh: <s:property value="gyCrgyKzSt.crrDh"/></div>
<div>gyCrgyKzSt.crrCz: <s:property value="gyCrgyKzSt.crrCz"/></div>
<div>gyCrgyKzSt.crrYb: <s:property value="gyCrgyKzSt.crrYb"/></div>
<div>gyCrgyKzSt.crrKfh: <s:property value="gyCrgyKzSt.crrKfh"/></div>
<div>gyCrgyKzSt.crrZh: <s:property value="gyCrgyKzSt.crrZh"/></div>
<div>gyCrgyKzSt.zljBl: <s:property value="gyCrgyKzSt.zljBl"/></div>
<div>gyCrgyKzSt.kgYqWyjBl: <s:property value="gyCrgyKzSt.kgYqWyjBl"/></div>
<div>gyCrgyKzSt.jgYqWyjBl: <s:property value="gyCrgyKzSt.jgYqWyjBl"/></div>
<div>gyCrgyKzSt.lyWyjBl: <s:property value="gyCrgyKzSt.lyWyjBl"/></div>
<div>gyCrgyKzSt.jdYqWyjBl: <s:property value="gyCrgyKzSt.jdYqWyjBl"/></div>
<div>gyCrgyKzSt.zyZcDw: <s:property value="gyCrgyKzSt.zyZcDw"/></div>
<div>gyCrgyKzSt.htZys: <s:property value="gyCrgyKzSt.htZys"/></div>
<div>gyCrgyKzSt.fs: <s:property value="gyCrgyKzSt.fs"/></div>
<div>gyCrgyKzSt.mfs: <s:property value="gyCrgyKzSt.mfs"/></div>
<div>zfJe<s:property value="1"/>: <s:property value="zfJeArr[0]"/> <s:property value="zfSjArr[0]"/></div>
<div>zfJe<s:property value="2"/>: <s:property value="zfJeArr[1]"/> <s:property value="zfSjArr[1]"/></div>
<div>zfJe<s:property value="3"/>: <s:property value="zfJeArr[2]"/> <s:property value="zfSjArr[2]"/></div>
<div>zfJe<s:property value="4"/>: <s:property value="zfJeArr[3]"/> <s:property value="zfSjArr[3]"/></div>
</body>
</html>
