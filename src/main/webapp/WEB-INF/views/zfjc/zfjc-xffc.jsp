<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>信访复查</title></head>
<body>
<h3>信访复查</h3>
<s:form namespace="/zfjc" action="zfjc-xffc!saveRecord" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="zfjcXffc.proid"/>
    <s:textfield name="zfjcXffc.sqr" label="sqr"/>
    <s:textfield name="zfjcXffc.sex" label="sex"/>
    <s:textfield name="zfjcXffc.dbrs" label="dbrs"/>
    <s:textarea name="zfjcXffc.ycljg" label="ycljg" cols="80" rows="3"/>
    <s:textarea name="zfjcXffc.sqsx" label="sqsx" cols="80" rows="3"/>
    <s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/zfjc" action="zfjc-xffc!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a>
</body>
</html>
