<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>土地来源</title></head>
<body>
<s:form namespace="/landsource" action="tdly-manage!saveRecord" method="post" theme="simple">
<s:hidden name="gyGdxm.gyId"/><s:hidden name="gyGdxm.proid"/><s:hidden name="gdxmType"/>
<table>
    <tr><td>批次面积</td><td><s:textfield name="gyGdxm.pcMj"/></td><td>新增面积</td><td><s:textfield name="gyGdxm.xzMj"/></td></tr>
    <tr><td>存量面积</td><td><s:textfield name="gyGdxm.clMj"/></td><td>存量类型</td><td><s:textfield name="gyGdxm.clType"/></td></tr>
    <tr><td>存量协议出让</td><td><s:textfield name="gyGdxm.clXzcrMj"/></td><td>存量改变协议出让</td><td><s:textfield name="gyGdxm.clGbxzcrMj"/></td></tr>
    <tr><td>存量其他</td><td><s:textfield name="gyGdxm.clQtMj"/></td><td>存量详情</td><td><s:textfield name="gyGdxm.clXq"/></td></tr>
</table>
<%-- the approval batches the land comes from; the last row is the total --%>
<table border="1">
    <tr><th>批次</th><th>面积</th><th>农用地</th><th>建设用地</th><th>未利用地</th><th>待征</th><th></th></tr>
    <s:iterator value="pcRelList">
    <tr>
        <td><s:hidden name="gpRelIdArr" value="%{GP_REL_ID}"/><s:property value="PROJ_NAME"/></td>
        <td><s:textfield name="areaArr" value="%{AREA}"/></td>
        <td><s:textfield name="nydAreadArr" value="%{NYD_AREA}"/></td>
        <td><s:textfield name="jsydAreaArr" value="%{JSYD_AREA}"/></td>
        <td><s:textfield name="wlydAreaArr" value="%{WLYD_AREA}"/></td>
        <td><s:textfield name="dzArr" value="%{DZ_AREA}"/></td>
        <td><s:if test="GP_REL_ID != null"><a href="<s:url namespace="/landsource" action="tdly-manage!deleteRecord"><s:param name="ids" value="GP_REL_ID"/><s:param name="operateType" value="'pc'"/><s:param name="proid" value="gyGdxm.gyId"/></s:url>">删除</a></s:if></td>
    </tr>
    </s:iterator>
</table>
<%@ include file="tdly-rows.jspf" %>
<s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/landsource" action="tdly-manage!openPcSelect"><s:param name="dkid" value="gyGdxm.gyId"/></s:url>">选择批次</a>
<a href="<s:url namespace="/landsource" action="tdly-manage!openCbDkSelect"><s:param name="dkid" value="gyGdxm.gyId"/></s:url>">选择储备地块</a>
<a href="<s:url namespace="/landsource" action="tdly-manage!openLandsourceDklist"/>">地块列表</a>
</body>
</html>
