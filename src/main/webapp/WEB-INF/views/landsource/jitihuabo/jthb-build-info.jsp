<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>集体划拨建设信息</title></head>
<body>
<s:form namespace="/landsource" action="jthb-build-info!saveRecord" method="post">
    <s:textfield name="gyGdxm.gyId" label="gyId" readonly="true"/>
    <s:textfield name="gyGdxm.proid" label="proid"/>
    <s:textfield name="gyGdxm.gdGuid" label="gdGuid"/>
    <s:textfield name="gyGdxm.xzqDm" label="xzqDm"/>
    <s:textfield name="gyGdxm.kfqDm" label="kfqDm"/>
    <s:textfield name="gyGdxm.bh" label="bh"/>
    <s:textfield name="gyGdxm.dzBaBh" label="dzBaBh"/>
    <s:textfield name="gyGdxm.xmMc" label="xmMc"/>
    <s:textfield name="gyGdxm.landUser" label="landUser"/>
    <s:textfield name="gyGdxm.tzztXz" label="tzztXz"/>
    <s:textfield name="gyGdxm.hyFl" label="hyFl"/>
    <s:textfield name="gyGdxm.qsXz" label="qsXz"/>
    <s:textfield name="gyGdxm.qySsLx" label="qySsLx"/>
    <s:textfield name="gyGdxm.zdBh" label="zdBh"/>
    <s:textfield name="gyGdxm.tdZl" label="tdZl"/>
    <s:textfield name="gyGdxm.gdZmj" label="gdZmj"/>
    <s:textfield name="gyGdxm.gyFs" label="gyFs"/>
    <s:textfield name="gyGdxm.gyMj" label="gyMj"/>
    <s:textfield name="gyGdxm.pcMj" label="pcMj"/>
    <s:textfield name="gyGdxm.xzMj" label="xzMj"/>
    <s:textfield name="gyGdxm.clMj" label="clMj"/>
    <s:textfield name="gyGdxm.clXzcrMj" label="clXzcrMj"/>
    <s:textfield name="gyGdxm.clGbxzcrMj" label="clGbxzcrMj"/>
    <s:textfield name="gyGdxm.clQtMj" label="clQtMj"/>
    <s:textfield name="gyGdxm.clXzMj" label="clXzMj"/>
    <s:textfield name="gyGdxm.clType" label="clType"/>
    <s:textfield name="gyGdxm.clXq" label="clXq"/>
    <s:textfield name="gyGdxm.helpreq" label="helpreq"/>
    <s:textfield name="gyGdxm.civicArea" label="civicArea"/>
    <s:textfield name="gyGdxm.tdYt" label="tdYt"/>
    <s:textfield name="gyGdxm.crNx" label="crNx"/>
    <s:textfield name="gyGdxm.jdSj" label="jdSj"/>
    <s:textfield name="gyGdxm.cjPrice" label="cjPrice"/>
    <s:textfield name="gyGdxm.je" label="je"/>
    <s:textfield name="gyGdxm.minJzMd" label="minJzMd"/>
    <s:textfield name="gyGdxm.maxJzMd" label="maxJzMd"/>
    <s:textfield name="gyGdxm.minRjl" label="minRjl"/>
    <s:textfield name="gyGdxm.maxRjl" label="maxRjl"/>
    <s:textfield name="gyGdxm.minLhl" label="minLhl"/>
    <s:textfield name="gyGdxm.maxLhl" label="maxLhl"/>
    <s:textfield name="gyGdxm.minJzGd" label="minJzGd"/>
    <s:textfield name="gyGdxm.maxJzGd" label="maxJzGd"/>
    <s:textfield name="gyGdxm.minJzMdTag" label="minJzMdTag"/>
    <s:textfield name="gyGdxm.maxJzMdTag" label="maxJzMdTag"/>
    <s:textfield name="gyGdxm.minRjlTag" label="minRjlTag"/>
    <s:textfield name="gyGdxm.maxRjlTag" label="maxRjlTag"/>
    <s:textfield name="gyGdxm.minLhlTag" label="minLhlTag"/>
    <s:textfield name="gyGdxm.maxLhlTag" label="maxLhlTag"/>
    <s:textfield name="gyGdxm.minJzXgTag" label="minJzXgTag"/>
    <s:textfield name="gyGdxm.maxJzXgTag" label="maxJzXgTag"/>
    <s:textfield name="gyGdxm.qtTdYq" label="qtTdYq"/>
    <s:textfield name="gyGdxm.dgSj" label="dgSj"/>
    <s:textfield name="gyGdxm.jgSj" label="jgSj"/>
    <s:textfield name="gyGdxm.qdRq" label="qdRq"/>
    <s:textfield name="gyGdxm.pzJg" label="pzJg"/>
    <s:textfield name="gyGdxm.pzWh" label="pzWh"/>
    <s:textfield name="gyGdxm.pzRq" label="pzRq"/>
    <s:textfield name="gyGdxm.bchtQdrq" label="bchtQdrq"/>
    <s:textfield name="gyGdxm.createDate" label="createDate"/>
    <s:textfield name="gyGdxm.providerType" label="providerType"/>
    <s:textfield name="gyGdxm.remiseType" label="remiseType"/>
    <s:textfield name="gyGdxm.isYhGy" label="isYhGy"/>
    <s:textfield name="gyGdxm.isCreatePzs" label="isCreatePzs"/>
    <s:textfield name="gyGdxm.sfGdqx" label="sfGdqx"/>
    <s:textfield name="gyGdxm.temp" label="temp"/>
    <s:textfield name="gyGdxm.sfxz" label="sfxz"/>
    <s:textfield name="gyGdxm.xztdTx" label="xztdTx"/>
    <s:textfield name="gyGdxm.kgTx" label="kgTx"/>
    <s:textfield name="gyGdxm.jgTx" label="jgTx"/>
    <s:textfield name="gyGdxm.crjjnCjtx" label="crjjnCjtx"/>
    <s:textfield name="gyGdxm.crjjnCjtxQh" label="crjjnCjtxQh"/>
    <s:textfield name="gyGdxm.crjjnTx1" label="crjjnTx1"/>
    <s:textfield name="gyGdxm.crjjnTx2" label="crjjnTx2"/>
    <s:textfield name="gyGdxm.crjjnTx3" label="crjjnTx3"/>
    <s:textfield name="gyGdxm.crjjnTx4" label="crjjnTx4"/>
    <s:textfield name="gyJttdKz.jttdId" label="jttdId" readonly="true"/>
    <s:textfield name="gyJttdKz.gyId" label="gyId"/>
    <s:hidden name="proid"/>
    <s:submit value="保存"/>
</s:form>
<table border="1">
    <tr><th>批次</th><th>面积</th><th>农用地</th><th>建设用地</th><th>未利用地</th></tr>
    <s:iterator value="pcRelList">
        <tr><td><s:property value="PROJ_NAME"/></td><td><s:property value="AREA"/></td><td><s:property value="NYD_AREA"/></td><td><s:property value="JSYD_AREA"/></td><td><s:property value="WLYD_AREA"/></td></tr>
    </s:iterator>
</table>
<a href="<s:url namespace="/landsource" action="jthb-build-info!openJthbbwd"><s:param name="proid" value="proid"/></s:url>">拨用答复单</a>
<a href="<s:url namespace="/landsource" action="jthb-build-info!openFw"><s:param name="proid" value="proid"/></s:url>">发文</a>
<a href="<s:url namespace="/landsource" action="tdly-manage"><s:param name="proid" value="proid"/></s:url>">土地来源</a>
</body>
</html>
