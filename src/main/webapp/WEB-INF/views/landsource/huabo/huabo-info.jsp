<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>划拨供地项目</title></head>
<body>
<div>gyfs: <s:property value="gyfs"/></div>
<s:form namespace="/landsource" action="%{#request['struts.actionMapping'].name + '!save'}" method="post">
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
    <s:hidden name="gyCrgyKz.srr" value="%{gyGdxm.landUser}"/>
    <s:textfield name="gyHbgyKz.hbkzId" label="hbkzId" readonly="true"/>
    <s:textfield name="gyHbgyKz.gyId" label="gyId"/>
    <s:textfield name="zfJeArr" value="%{zfJeArr[0]}" label="zfJe1"/>
    <s:textfield name="zfSjArr" value="%{zfSjArr[0]}" label="zfSj1"/>
    <s:textfield name="zfJeArr" value="%{zfJeArr[1]}" label="zfJe2"/>
    <s:textfield name="zfSjArr" value="%{zfSjArr[1]}" label="zfSj2"/>
    <s:textfield name="zfJeArr" value="%{zfJeArr[2]}" label="zfJe3"/>
    <s:textfield name="zfSjArr" value="%{zfSjArr[2]}" label="zfSj3"/>
    <s:textfield name="zfJeArr" value="%{zfJeArr[3]}" label="zfJe4"/>
    <s:textfield name="zfSjArr" value="%{zfSjArr[3]}" label="zfSj4"/>
    <s:submit value="保存"/>
</s:form>
<table border="1">
<tr><th>PROJ_NAME</th><th>AREA</th><th>NYD_AREA</th><th>JSYD_AREA</th><th>WLYD_AREA</th></tr>
<s:iterator value="pcRelList" var="row">
<tr><td><s:property value="#row.PROJ_NAME"/></td><td><s:property value="#row.AREA"/></td><td><s:property value="#row.NYD_AREA"/></td><td><s:property value="#row.JSYD_AREA"/></td><td><s:property value="#row.WLYD_AREA"/></td></tr>
</s:iterator>
</table>
<s:form namespace="/landsource" action="gdxm-info!saveSfGdqx" method="post">
    <s:hidden name="gyGdxm.gyId"/>
    <s:textfield name="gyGdxm.sfGdqx" label="sfGdqx"/>
    <s:submit value="保存是否供地取消"/>
</s:form>
<a href="gdxm-info!openJsydcbcl.action?proid=<s:property value="proid"/>">呈报材料</a>
<a href="gdxm-info!openGdfa.action?proid=<s:property value="proid"/>">供地方案</a>
</body>
</html>
