<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地告知书</title></head>
<body>
<p>权利人：<s:iterator value="qlrList"><s:property/> </s:iterator></p>
<a href="<s:url namespace="/plot" action="plot-zd-gzs!openZdgzs"><s:param name="proid" value="proid"/></s:url>">告知书</a>
<a href="<s:url namespace="/plot" action="plot-zd-gzs!openZdgzsDetail"><s:param name="proid" value="proid"/></s:url>">告知书（权利人）</a>
<a href="<s:url namespace="/plot" action="plot-zd-gzs!openWord"><s:param name="proid" value="proid"/></s:url>">生成Word</a>
<a href="<s:url namespace="/plot" action="plot-zd-gzs!openDcjgqrb"><s:param name="proid" value="proid"/></s:url>">调查结果确认表</a>
<a href="<s:url namespace="/plot" action="plot-zd-gzs!openSdhz"><s:param name="proid" value="proid"/></s:url>">送达回证</a>
<a href="<s:url namespace="/plot" action="plot-zd-gzs!openYckjf"><s:param name="proid" value="proid"/></s:url>">预存征地补偿款</a>
</body>
</html>
