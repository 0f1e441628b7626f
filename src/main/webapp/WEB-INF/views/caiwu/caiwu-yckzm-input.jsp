<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>caiwu-yckzm-input</title></head>
<body>
批次: <s:property value="blProjBuild.projName"/><br/>
    ZHEN: <s:property value="yckhjMap.ZHEN"/><br/>
    NYD: <s:property value="yckhjMap.NYD"/><br/>
    JSYD: <s:property value="yckhjMap.JSYD"/><br/>
    WLYD: <s:property value="yckhjMap.WLYD"/><br/>
    QMBCF: <s:property value="yckhjMap.QMBCF"/><br/>
    DSFZW: <s:property value="yckhjMap.DSFZW"/><br/>
    AZBZF: <s:property value="yckhjMap.AZBZF"/><br/>
    TDYCSY: <s:property value="yckhjMap.TDYCSY"/><br/>
    BCZFY: <s:property value="yckhjMap.BCZFY"/><br/>
</body>
</html>
