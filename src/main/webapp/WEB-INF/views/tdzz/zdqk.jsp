<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地情况</title></head>
<body>
<s:form namespace="/" action="zd-phss!saveBlZdphssZdjlInput" method="post">
    <s:hidden name="blZdPhssZdjl.zdjlId"/>
    <s:hidden name="blZdPhssZdjl.phssId"/>
    <s:textfield name="blZdPhssZdjl.zdYear" label="年度"/>
    <s:textfield name="blZdPhssZdjl.zdQuarter" label="季度"/>
    <s:textfield name="blZdPhssZdjl.yzdmj" label="已征地面积"/>
    <s:textfield name="blZdPhssZdjl.zfBcfy" label="支付补偿费用"/>
    <s:textfield name="blZdPhssZdjl.jtfyBl" label="集体费用比例"/>
    <s:textfield name="blZdPhssZdjl.grfyBl" label="个人费用比例"/>
    <s:textfield name="blZdPhssZdjl.azNyazrk" label="农业安置人口"/>
    <s:textfield name="blZdPhssZdjl.azHbazrk" label="货币安置人口"/>
    <s:textfield name="blZdPhssZdjl.azSbazrk" label="社保安置人口"/>
    <s:textfield name="blZdPhssZdjl.azLdqtazrk" label="劳动力其他安置人口"/>
    <s:textfield name="blZdPhssZdjl.azNzfrk" label="农转非人口"/>
    <s:textfield name="blZdPhssZdjl.azQtazrk" label="其他安置人口"/>
    <s:textfield name="blZdPhssZdjl.azCqhs" label="安置拆迁户数"/>
    <s:textfield name="blZdPhssZdjl.azCqrs" label="安置拆迁人数"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
