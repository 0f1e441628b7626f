<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="act" value="#request['struts.actionMapping'].name"/>
<html>
<head><title>拟挂牌地块</title></head>
<body>
<div>gyGdxmDk.xmmc: <s:property value="gyGdxmDk.xmmc"/></div>
<div>gyGdxmDk.xzqDm: <s:property value="gyGdxmDk.xzqDm"/></div>
<s:form namespace="/landsource" action="%{#act}!saveRecord" method="post">
    <s:hidden name="gyGdxmDk.dkid"/>
    <s:textfield name="gyGdxmDk.djh" label="djh"/>
    <s:textfield name="gyGdxmDk.dkbh" label="dkbh"/>
    <s:textfield name="gyGdxmDk.tdzl" label="tdzl"/>
    <s:textfield name="gyGdxmDk.kfqmc" label="kfqmc"/>
    <s:textfield name="gyGdxmDk.ssqy" label="ssqy"/>
    <s:textfield name="gyGdxmDk.tdyt" label="tdyt"/>
    <s:textfield name="gyGdxmDk.crnx" label="crnx"/>
    <s:textfield name="gyGdxmDk.ghyt" label="ghyt"/>
    <s:textfield name="gyGdxmDk.crdw" label="crdw"/>
    <s:textfield name="gyGdxmDk.ydArea" label="ydArea"/>
    <s:textfield name="gyGdxmDk.nydArea" label="nydArea"/>
    <s:textfield name="gyGdxmDk.xzjsydArea" label="xzjsydArea"/>
    <s:textfield name="gyGdxmDk.nkgsj" label="nkgsj"/>
    <s:textfield name="gyGdxmDk.njgsj" label="njgsj"/>
    <s:textfield name="gyGdxmDk.njdsj" label="njdsj"/>
    <s:textfield name="gyGdxmDk.qzfJyjg" label="qzfJyjg"/>
    <s:textfield name="gyGdxmDk.dsrryq" label="dsrryq"/>
    <s:textfield name="gyGdxmDk.szDong" label="szDong"/>
    <s:textfield name="gyGdxmDk.szNan" label="szNan"/>
    <s:textfield name="gyGdxmDk.szXi" label="szXi"/>
    <s:textfield name="gyGdxmDk.szBei" label="szBei"/>
    <s:textfield name="gyGdxmDk.gylcyml" label="gylcyml"/>
    <s:textfield name="gyGdxmDk.xmtzHyxz" label="xmtzHyxz"/>
    <s:textfield name="gyGdxmDk.dkSfjd" label="dkSfjd"/>
    <s:textfield name="gyGdxmDk.sfjdSm" label="sfjdSm"/>
    <s:textfield name="gyGdxmDk.sfddmzccr" label="sfddmzccr"/>
    <s:textfield name="gyGdxmDk.dmzcmj" label="dmzcmj"/>
    <s:textfield name="gyGdxmDk.dmzcjg" label="dmzcjg"/>
    <s:textfield name="gyGdxmDk.tzqd" label="tzqd"/>
    <s:textfield name="gyGdxmDk.xmXmwjTzed" label="xmXmwjTzed"/>
    <s:textfield name="gyGdxmDk.kflyRjlMin" label="kflyRjlMin"/>
    <s:textfield name="gyGdxmDk.minRjlTag" label="minRjlTag"/>
    <s:textfield name="gyGdxmDk.maxRjlTag" label="maxRjlTag"/>
    <s:textfield name="gyGdxmDk.kflyRjlMax" label="kflyRjlMax"/>
    <s:textfield name="gyGdxmDk.jzzmj" label="jzzmj"/>
    <s:textfield name="gyGdxmDk.jzSymj" label="jzSymj"/>
    <s:textfield name="gyGdxmDk.jzSymjBl" label="jzSymjBl"/>
    <s:textfield name="gyGdxmDk.jzBgmj" label="jzBgmj"/>
    <s:textfield name="gyGdxmDk.jzJzmj" label="jzJzmj"/>
    <s:textfield name="gyGdxmDk.jzQtmj" label="jzQtmj"/>
    <s:textfield name="gyGdxmDk.kflyJzxgMin" label="kflyJzxgMin"/>
    <s:textfield name="gyGdxmDk.minJzXgTag" label="minJzXgTag"/>
    <s:textfield name="gyGdxmDk.maxJzXgTag" label="maxJzXgTag"/>
    <s:textfield name="gyGdxmDk.kflyJzxgMax" label="kflyJzxgMax"/>
    <s:textfield name="gyGdxmDk.kflyJzmdMin" label="kflyJzmdMin"/>
    <s:textfield name="gyGdxmDk.minJzMdTag" label="minJzMdTag"/>
    <s:textfield name="gyGdxmDk.maxJzMdTag" label="maxJzMdTag"/>
    <s:textfield name="gyGdxmDk.kflyJzmdMax" label="kflyJzmdMax"/>
    <s:textfield name="gyGdxmDk.kflyLhlMin" label="kflyLhlMin"/>
    <s:textfield name="gyGdxmDk.minLhlTag" label="minLhlTag"/>
    <s:textfield name="gyGdxmDk.maxLhlTag" label="maxLhlTag"/>
    <s:textfield name="gyGdxmDk.kflyLhlMax" label="kflyLhlMax"/>
    <s:textfield name="gyGdxmDk.bgjshssbl" label="bgjshssbl"/>
    <s:textfield name="gyGdxmDk.xmGhwjGhtjwh" label="xmGhwjGhtjwh"/>
    <s:textfield name="gyGdxmDk.xmGhwjGhtjDate" label="xmGhwjGhtjDate"/>
    <s:textfield name="gyGdxmDk.njdtj" label="njdtj"/>
    <s:textfield name="gyGdxmDk.bz" label="bz"/>
    <s:submit value="保存"/>
</s:form>
<a href="<s:property value="#act"/>!openYsqs.action?proid=<s:property value="gyGdxmDk.dkid"/>">意向书</a>
<a href="<s:property value="#act"/>!openYsqcns.action?proid=<s:property value="gyGdxmDk.dkid"/>">承诺书</a>
<a href="<s:property value="#act"/>!openYsqshd.action?proid=<s:property value="gyGdxmDk.dkid"/>">审核单</a>
<a href="<s:property value="#act"/>!goPagePrint.action?proid=<s:property value="gyGdxmDk.dkid"/>">打印</a>
</body>
</html>
