<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>出让合同（变更受让人）</title></head>
<body>
<div>readOnly: <s:property value="readOnly"/></div>
<div>gyGdxm.gyId: <s:property value="gyGdxm.gyId"/></div>
<div>gyGdxm.bh: <s:property value="gyGdxm.bh"/></div>
<div>gyGdxm.xmMc: <s:property value="gyGdxm.xmMc"/></div>
<div>gyGdxm.landUser: <s:property value="gyGdxm.landUser"/></div>
<div>gyGdxm.tdZl: <s:property value="gyGdxm.tdZl"/></div>
<div>gyGdxm.gyMj: <s:property value="gyGdxm.gyMj"/></div>
<div>gyGdxm.tdYt: <s:property value="gyGdxm.tdYt"/></div>
<div>gyGdxm.crNx: <s:property value="gyGdxm.crNx"/></div>
<div>gyGdxm.qdRq: <s:property value="gyGdxm.qdRq"/></div>
<div>gyCrgyKz.srr: <s:property value="gyCrgyKz.srr"/></div>
<div>gyCrgyKz.bgSrr: <s:property value="gyCrgyKz.bgSrr"/></div>
</body>
</html>
