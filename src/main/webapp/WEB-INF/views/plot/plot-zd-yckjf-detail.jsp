<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>预存征地补偿款</title></head>
<body>
<s:form namespace="/plot" action="plot-zd-gzs!saveYckjfRecord" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="qlr"/>
    <s:hidden name="blYczdbczj.yckId"/>
    <s:hidden name="blYczdbczj.proid"/>
    <s:textfield name="blYczdbczj.bcdw" label="bcdw"/>
    <s:textfield name="blYczdbczj.zhen" label="zhen"/>
    <s:textfield name="blYczdbczj.bcbzNyd" label="bcbzNyd"/>
    <s:textfield name="blYczdbczj.bcbzJsyd" label="bcbzJsyd"/>
    <s:textfield name="blYczdbczj.bcbzWlyd" label="bcbzWlyd"/>
    <s:textfield name="blYczdbczj.bcbzQmbcf" label="bcbzQmbcf"/>
    <s:textfield name="blYczdbczj.bcbzAzbzf" label="bcbzAzbzf"/>
    <s:textfield name="blYczdbczj.bcbzTdycsy" label="bcbzTdycsy"/>
    <s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/plot" action="plot-zd-gzs!goPagePrintYckjf"><s:param name="proid" value="proid"/></s:url>">打印</a>
</body>
</html>
