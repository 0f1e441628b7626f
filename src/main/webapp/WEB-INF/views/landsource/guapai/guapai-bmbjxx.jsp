<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>报名报价信息</title></head>
<body>
<s:form namespace="/landsource" action="gdxm-bmbj-xx!saveBmbjXx" method="post" theme="simple">
<s:hidden name="proid"/>
<table border="1">
<tr><th>dkbh</th><th>xxid</th><th>dwmc</th><th>gph</th><th>sqDate</th><th>bj</th><th>bjDate</th><th>frdb</th><th>frdbLxdh</th><th>sqwtr</th><th>sqwtrLxdh</th><th>bz</th><th></th></tr>
<s:iterator value="bmbjxxList">
<s:date name="sqDate" format="yyyy-MM-dd" var="sq"/>
<tr><td><select name="dkbhArr"><s:iterator value="proMap.keySet()" var="k"><option value="<s:property value="#k"/>"<s:if test="#k == dkid"> selected</s:if>><s:property value="proMap[#k]"/></option></s:iterator></select></td><td><s:textfield name="xxidArr" value="%{xxid}"/></td><td><s:textfield name="dwmcArr" value="%{dwmc}"/></td><td><s:textfield name="gphArr" value="%{gph}"/></td><td><s:textfield name="sqDateArr" value="%{#sq}"/></td><td><s:textfield name="bjArr" value="%{bj}"/></td><td><s:textfield name="bjDateArr" value="%{bjDate}"/></td><td><s:textfield name="frdbArr" value="%{frdb}"/></td><td><s:textfield name="frdbLxdhArr" value="%{frdbLxdh}"/></td><td><s:textfield name="sqwtrArr" value="%{sqwtr}"/></td><td><s:textfield name="sqwtrLxdhArr" value="%{sqwtrLxdh}"/></td><td><s:textfield name="bzArr" value="%{bz}"/></td><td><a href="gdxm-bmbj-xx!deleteRecord.action?ids=<s:property value="xxid"/>">删除</a></td></tr>
</s:iterator>
</table>
<s:submit value="保存"/>
</s:form>
</body>
</html>
