<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>被征地农民</title></head>
<body>
<table border="1"><tr><th>镇</th><th>村</th><th>组</th><th>征地总面积</th><th>农用地</th><th>耕地</th><th>安置人数</th><th>安置补助费</th></tr>
<s:iterator value="blResetfarmerList"><tr><td><s:if test="rfsId != null"><a href="<s:url namespace="/plot" action="plot-zd-farmer-list!openRecord"><s:param name="proid" value="proid"/><s:param name="rfsId" value="rfsId"/></s:url>"><s:property value="village"/></a></s:if><s:else><s:property value="village"/></s:else></td>
<td><s:property value="countyside"/></td><td><s:property value="groupName"/></td><td><s:property value="requTotalArea"/></td><td><s:property value="farmArea"/></td><td><s:property value="requTilthArea"/></td><td><s:property value="peopleReset"/></td><td><s:property value="feeCount"/></td></tr></s:iterator>
</table>
</body>
</html>
