<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>zz-qmyjb-input</title></head>
<body>
<h3>土地整治项目验收批量签名意见（市级）</h3>
<%-- an opinion is editable where the user holds the role (its flag is false) --%>
<s:form namespace="/tdzz" action="zz-qmyj!saveRecord" method="post">
    <s:hidden name="busiType" value="ys"/>
    <s:hidden name="xzqlx"/>
    <s:hidden name="zzPlqmyjb.zzPlqmyjId"/>
    <s:hidden name="zzPlqmyjb.xzqdm"/>
    <s:hidden name="zzPlqmyjb.xmlx"/>
    <s:hidden name="zzPlqmyjb.nd"/>
    <s:textfield name="xmbh2Start" label="起始序号"/>
    <s:textfield name="xmbh2End" label="结束序号"/>
    <s:date name="zzPlqmyjb.ghcYjSj" format="yyyy-MM-dd" var="ghcYjSj"/>
    <s:textarea name="zzPlqmyjb.ghcYj" label="规划处意见" readonly="%{ghSignFlag == 'true'}"/>
    <s:textfield name="zzPlqmyjb.ghcYjSj" label="规划处意见日期" value="%{#ghcYjSj}"/>
    <s:date name="zzPlqmyjb.djcYjSj" format="yyyy-MM-dd" var="djcYjSj"/>
    <s:textarea name="zzPlqmyjb.djcYj" label="地籍处意见" readonly="%{diSignFlag == 'true'}"/>
    <s:textfield name="zzPlqmyjb.djcYjSj" label="地籍处意见日期" value="%{#djcYjSj}"/>
    <s:date name="zzPlqmyjb.fkzxYjSj" format="yyyy-MM-dd" var="fkzxYjSj"/>
    <s:textarea name="zzPlqmyjb.fkzxYj" label="复垦中心意见" readonly="%{fkSignFlag == 'true'}"/>
    <s:textfield name="zzPlqmyjb.fkzxYjSj" label="复垦中心意见日期" value="%{#fkzxYjSj}"/>
    <s:date name="zzPlqmyjb.gbcYjSj" format="yyyy-MM-dd" var="gbcYjSj"/>
    <s:textarea name="zzPlqmyjb.gbcYj" label="耕保处意见" readonly="%{gbSignFlag == 'true'}"/>
    <s:textfield name="zzPlqmyjb.gbcYjSj" label="耕保处意见日期" value="%{#gbcYjSj}"/>
    <s:submit value="保存"/>
</s:form>
<a href="${pageContext.request.contextPath}/tdzz/zz-qmyj!openPrint.action?busiType=ys&amp;xzqdm=<s:property value="xzqdm"/>&amp;xmlx=<s:property value="xmlx"/>&amp;sbnd=<s:property value="sbnd"/>">打印项目</a>
</body>
</html>
