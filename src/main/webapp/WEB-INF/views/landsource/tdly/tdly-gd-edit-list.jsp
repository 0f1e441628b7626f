<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>国有建设用地土地来源</title></head>
<body>
<s:form namespace="/landsource" action="tdly-manage!saveGdRecord" method="post" theme="simple">
<s:hidden name="proid"/><s:hidden name="gyGdxmDk.dkid"/>
<table>
    <tr><td>批次面积</td><td><s:textfield name="gyGdxmDk.pcMj"/></td><td>新增面积</td><td><s:textfield name="gyGdxmDk.xzMj"/></td></tr>
    <tr><td>存量面积</td><td><s:textfield name="gyGdxmDk.clMj"/></td><td>存量类型</td><td><s:textfield name="gyGdxmDk.clType"/></td></tr>
    <tr><td>存量协议出让</td><td><s:textfield name="gyGdxmDk.clXzcrMj"/></td><td>存量改变协议出让</td><td><s:textfield name="gyGdxmDk.clGbxzcrMj"/></td></tr>
    <tr><td>存量其他</td><td><s:textfield name="gyGdxmDk.clQtMj"/></td><td>存量新增</td><td><s:textfield name="gyGdxmDk.clXzMj"/></td></tr>
    <tr><td>存量详情</td><td><s:textfield name="gyGdxmDk.clXq"/></td></tr>
</table>
<%-- the approval batches the land comes from, state (Gy) and collective (Jt) parts; the last row is the total --%>
<table border="1">
    <tr><th>批次</th><th>地块总面积</th><th>面积</th><th>国有农用地</th><th>国有未利用地</th><th>集体农用地</th><th>集体建设用地</th><th>集体未利用地</th><th></th></tr>
    <s:iterator value="pcRelList">
    <tr>
        <td><s:hidden name="gpRelIdArr" value="%{GP_REL_ID}"/><s:property value="PROJ_NAME"/></td>
        <td><s:property value="TOTALAREA"/></td>
        <td><s:textfield name="areaArr" value="%{AREA}"/></td>
        <td><s:textfield name="nydAreaGyArr" value="%{NYD_AREA_GY}"/></td>
        <td><s:textfield name="wlydAreaGyArr" value="%{WLYD_AREA_GY}"/></td>
        <td><s:textfield name="nydAreaJtArr" value="%{NYD_AREA_JT}"/></td>
        <td><s:textfield name="jsydAreaJtArr" value="%{JSYD_AREA_JT}"/></td>
        <td><s:textfield name="wlydAreaJtArr" value="%{WLYD_AREA_JT}"/></td>
        <td><s:if test="GP_REL_ID != null"><a href="<s:url namespace="/landsource" action="tdly-manage!deleteRecord"><s:param name="ids" value="GP_REL_ID"/><s:param name="operateType" value="'pc'"/><s:param name="proid" value="proid"/></s:url>">删除</a></s:if></td>
    </tr>
    </s:iterator>
</table>
<%@ include file="tdly-rows.jspf" %>
<s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/landsource" action="tdly-manage!openPcSelect"><s:param name="dkid" value="proid"/><s:param name="gd" value="'1'"/></s:url>">选择批次</a>
<%-- ids: the supply survey project (XMID) of the registration database --%>
<s:form namespace="/landsource" action="tdly-manage!saveSelectGdkjInfo" method="post">
    <s:hidden name="proid"/>
    <s:textfield name="ids" label="供地勘界项目ID"/>
    <s:submit value="提取勘界"/>
</s:form>
</body>
</html>
