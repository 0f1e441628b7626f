<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>caiwu-bpgf-pc-input</title></head>
<body>
    pcId: <s:property value="pcBpgfVo.pcId"/><br/>
    pcName: <s:property value="pcBpgfVo.pcName"/><br/>
    nzjFee: <s:property value="pcBpgfVo.nzjFee"/><br/>
    kkfFee: <s:property value="pcBpgfVo.kkfFee"/><br/>
    xzjsydycsyFee: <s:property value="pcBpgfVo.xzjsydycsyFee"/><br/>
    gdzysFee: <s:property value="pcBpgfVo.gdzysFee"/><br/>
    zdbgfFee: <s:property value="pcBpgfVo.zdbgfFee"/><br/>
    kjfFee: <s:property value="pcBpgfVo.kjfFee"/><br/>
<table border="1">
    <tr><th>XMMC</th><th>XMMJ</th><th>NZJ_FEE</th><th>KKF_FEE</th><th>XZJSYD_YCSY_FEE</th><th>GDZYS_FEE</th><th>ZDBGF_FEE</th><th>KJF_FEE</th><th></th></tr>
    <s:iterator value="dkBpgfList">
    <tr><td><s:property value="XMMC"/></td><td><s:property value="XMMJ"/></td><td><s:property value="NZJ_FEE"/></td><td><s:property value="KKF_FEE"/></td><td><s:property value="XZJSYD_YCSY_FEE"/></td><td><s:property value="GDZYS_FEE"/></td><td><s:property value="ZDBGF_FEE"/></td><td><s:property value="KJF_FEE"/></td><td><a href="${pageContext.request.contextPath}/caiwu/cw-bpgf!openRecord.action?proid=<s:property value="PROID"/>">编辑</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
