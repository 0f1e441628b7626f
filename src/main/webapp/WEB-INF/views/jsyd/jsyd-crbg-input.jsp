<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>出让变更</title></head>
<body>
<div>message: <s:property value="message"/></div>
<div>result: <s:property value="result"/></div>
<s:form namespace="/landsource" action="gdxm-bg!saveRecord" method="post">
    <s:hidden name="proid"/>
    <s:textfield name="busiType" label="busiType"/>
    <s:textfield name="tgdxmBg.bgId" label="bgId" readonly="true"/>
    <s:textfield name="tgdxmBg.xmmc" label="xmmc"/>
    <s:textfield name="tgdxmBg.srr" label="srr"/>
    <s:textfield name="tgdxmBg.crmj" label="crmj"/>
    <s:textfield name="tgdxmBg.crjk" label="crjk"/>
    <s:textfield name="tgdxmBg.crjZf1" label="crjZf1"/>
    <s:textfield name="tgdxmBg.crjZf2" label="crjZf2"/>
    <s:textfield name="tgdxmBg.crjZf3" label="crjZf3"/>
    <s:textfield name="tgdxmBg.crjZf4" label="crjZf4"/>
    <s:textfield name="tgdxmBg.jdsj" label="jdsj"/>
    <s:textfield name="tgdxmBg.kgsj" label="kgsj"/>
    <s:textfield name="tgdxmBg.jgsj" label="jgsj"/>
    <s:textfield name="tgdxmBg.qtTdlyyq" label="qtTdlyyq"/>
    <s:textfield name="tgdxmBg.bgqk" label="bgqk"/>
    <s:textfield name="tgdxmBg.rjlBg" label="rjlBg"/>
    <s:textfield name="tgdxmBg.jzMdBg" label="jzMdBg"/>
    <s:textfield name="tgdxmBg.lhlBg" label="lhlBg"/>
    <s:textfield name="tgdxmBg.jzXgBg" label="jzXgBg"/>
    <s:textfield name="tgdxmBg.minRjl" label="minRjl"/>
    <s:textfield name="tgdxmBg.maxRjl" label="maxRjl"/>
    <s:textfield name="tgdxmBg.minJzGd" label="minJzGd"/>
    <s:textfield name="tgdxmBg.maxJzGd" label="maxJzGd"/>
    <s:textfield name="tgdxmBg.minJzMd" label="minJzMd"/>
    <s:textfield name="tgdxmBg.maxJzMd" label="maxJzMd"/>
    <s:textfield name="tgdxmBg.minLhl" label="minLhl"/>
    <s:textfield name="tgdxmBg.maxLhl" label="maxLhl"/>
    <s:textfield name="tgdxmBg.minRjlTag" label="minRjlTag"/>
    <s:textfield name="tgdxmBg.maxRjlTag" label="maxRjlTag"/>
    <s:textfield name="tgdxmBg.minJzXgTag" label="minJzXgTag"/>
    <s:textfield name="tgdxmBg.maxJzXgTag" label="maxJzXgTag"/>
    <s:textfield name="tgdxmBg.minJzMdTag" label="minJzMdTag"/>
    <s:textfield name="tgdxmBg.maxJzMdTag" label="maxJzMdTag"/>
    <s:textfield name="tgdxmBg.minLhlTag" label="minLhlTag"/>
    <s:textfield name="tgdxmBg.maxLhlTag" label="maxLhlTag"/>
    <s:submit value="保存"/>
</s:form>
<a href="gdxm-bg!backBg.action?proid=<s:property value="proid"/>">回退变更</a>
</body>
</html>
