<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>批量修改权属证号</title></head>
<body>
<s:form namespace="/plot" action="plot-censor-area!saveCertNoEdit" method="post">
    <s:hidden name="proid"/>
    <table border="1"><tr><th>权利人</th><th>面积</th><th>权属证号</th></tr>
    <s:iterator value="certNoList"><tr><td><input type="hidden" name="saIdsArr" value="<s:property value="SA_IDS"/>"/><s:property value="QLR"/></td><td><s:property value="AREA"/></td><td><input name="certNoArr" value="<s:property value="CERT_NO"/>"/></td></tr></s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
