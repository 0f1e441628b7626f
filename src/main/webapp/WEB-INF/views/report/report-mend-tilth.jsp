<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>补充耕地地块</title></head>
<body>
<h3>补充耕地地块</h3>
<s:form namespace="/report" action="report-mend-tilth!saveRecord" method="post">
    <s:hidden name="blMendtilth.computationUnit"/>
    <s:hidden name="blMendtilth.precision"/>
    <s:hidden name="blMendtilth.projectionType"/>
    <s:hidden name="blMendtilth.howManyAngle"/>
    <s:hidden name="blMendtilth.terrainNo"/>
    <s:hidden name="blMendtilth.xMove"/>
    <s:hidden name="blMendtilth.yMove"/>
    <s:hidden name="blMendtilth.zMove"/>
    <s:hidden name="blMendtilth.xRotate"/>
    <s:hidden name="blMendtilth.yRotate"/>
    <s:hidden name="blMendtilth.zRotate"/>
    <s:hidden name="blMendtilth.measure"/>
    <s:hidden name="blMendtilth.coordSys"/>
    <s:hidden name="blMendtilth.makeUnit"/>
    <s:hidden name="blMendtilth.makeDate"/>
    <s:hidden name="blMendtilth.mtId"/>
    <s:hidden name="blMendtilth.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blMendtilth.mtName" label="方案名称"/>
    <p>补充耕地地块</p>
    <table border="1"><tr><th>编号</th><th>名称</th><th>开发复垦项目</th><th>完成情况</th><th>图幅号</th><th>现状</th><th>形状</th><th>项目编号</th><th>点数</th><th>补充面积</th><th>补划面积</th><th></th></tr>
    <s:iterator value="plotGdList"><tr>
        <td><input type="hidden" name="mtpIdArr" value="<s:property value="mtpId"/>"/><input type="hidden" name="isTilthArr" value="<s:property value="isTilth"/>"/><input name="mtpNoArr" value="<s:property value="mtpNo"/>"/></td>
        <td><input name="mtpNameArr" value="<s:property value="mtpName"/>"/></td><td><input name="kffkProjNameArr" value="<s:property value="kffkProjName"/>"/></td>
        <td><input name="doneStatusArr" value="<s:property value="doneStatus"/>"/></td><td><input name="mapNoArr" value="<s:property value="mapNo"/>"/></td>
        <td><input name="landUseStatusArr" value="<s:property value="landUseStatus"/>"/></td><td><input name="shapeTypeArr" value="<s:property value="shapeType"/>"/></td>
        <td><input name="mtpProjnoArr" value="<s:property value="mtpProjno"/>"/></td><td><input name="pntCountArr" value="<s:property value="pntCount"/>"/></td>
        <td><input name="supplyAreaArr" value="<s:property value="supplyArea"/>"/></td><td><input name="recruitAreaArr" value="<s:property value="recruitArea"/>"/></td>
        <td><s:if test="mtpId != 'demo'"><a href="<s:url namespace="/report" action="report-mend-tilth!deleteRecord"><s:param name="ids" value="mtpId"/></s:url>">删除</a></s:if></td></tr></s:iterator>
    </table>
    <p>基本农田调入存量地块</p>
    <table border="1"><tr><th>编号</th><th>名称</th><th>开发复垦项目</th><th>完成情况</th><th>图幅号</th><th>现状</th><th>形状</th><th>项目编号</th><th>点数</th><th>补充面积</th><th>补划面积</th><th></th></tr>
    <s:iterator value="plotJbntList"><tr>
        <td><input type="hidden" name="mtpIdArr" value="<s:property value="mtpId"/>"/><input type="hidden" name="isTilthArr" value="<s:property value="isTilth"/>"/><input name="mtpNoArr" value="<s:property value="mtpNo"/>"/></td>
        <td><input name="mtpNameArr" value="<s:property value="mtpName"/>"/></td><td><input name="kffkProjNameArr" value="<s:property value="kffkProjName"/>"/></td>
        <td><input name="doneStatusArr" value="<s:property value="doneStatus"/>"/></td><td><input name="mapNoArr" value="<s:property value="mapNo"/>"/></td>
        <td><input name="landUseStatusArr" value="<s:property value="landUseStatus"/>"/></td><td><input name="shapeTypeArr" value="<s:property value="shapeType"/>"/></td>
        <td><input name="mtpProjnoArr" value="<s:property value="mtpProjno"/>"/></td><td><input name="pntCountArr" value="<s:property value="pntCount"/>"/></td>
        <td><input name="supplyAreaArr" value="<s:property value="supplyArea"/>"/></td><td><input name="recruitAreaArr" value="<s:property value="recruitArea"/>"/></td>
        <td><s:if test="mtpId != 'demo'"><a href="<s:url namespace="/report" action="report-mend-tilth!deleteRecord"><s:param name="ids" value="mtpId"/></s:url>">删除</a></s:if></td></tr></s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
