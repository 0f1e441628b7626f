<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>zz-qmyj-input</title></head>
<body>
<h3>土地整治项目批量签名意见（市级）</h3>
<%-- an opinion is editable where the user holds the role (its flag is false) --%>
<s:form namespace="/tdzz" action="zz-qmyj!saveRecord" method="post">
    <s:hidden name="busiType" value="rk"/>
    <s:hidden name="xzqlx"/>
    <s:hidden name="zzPlqmyj.zzPlqmyjId"/>
    <s:hidden name="zzPlqmyj.xzqdm"/>
    <s:hidden name="zzPlqmyj.xmlx"/>
    <s:hidden name="zzPlqmyj.nd"/>
    <s:textfield name="xmbh2Start" label="起始序号"/>
    <s:textfield name="xmbh2End" label="结束序号"/>
    <s:date name="zzPlqmyj.ghcYjSj" format="yyyy-MM-dd" var="ghcYjSj"/>
    <s:textarea name="zzPlqmyj.ghcYj" label="规划处意见" readonly="%{ghSignFlag == 'true'}"/>
    <s:textfield name="zzPlqmyj.ghcYjSj" label="规划处意见日期" value="%{#ghcYjSj}"/>
    <s:date name="zzPlqmyj.djcYjSj" format="yyyy-MM-dd" var="djcYjSj"/>
    <s:textarea name="zzPlqmyj.djcYj" label="地籍处意见" readonly="%{diSignFlag == 'true'}"/>
    <s:textfield name="zzPlqmyj.djcYjSj" label="地籍处意见日期" value="%{#djcYjSj}"/>
    <s:date name="zzPlqmyj.fkzxYjSj" format="yyyy-MM-dd" var="fkzxYjSj"/>
    <s:textarea name="zzPlqmyj.fkzxYj" label="复垦中心意见" readonly="%{fkSignFlag == 'true'}"/>
    <s:textfield name="zzPlqmyj.fkzxYjSj" label="复垦中心意见日期" value="%{#fkzxYjSj}"/>
    <s:date name="zzPlqmyj.gbcYjSj" format="yyyy-MM-dd" var="gbcYjSj"/>
    <s:textarea name="zzPlqmyj.gbcYj" label="耕保处意见" readonly="%{gbSignFlag == 'true'}"/>
    <s:textfield name="zzPlqmyj.gbcYjSj" label="耕保处意见日期" value="%{#gbcYjSj}"/>
    <s:submit value="保存"/>
</s:form>
<a href="${pageContext.request.contextPath}/tdzz/zz-qmyj!openPrint.action?busiType=rk&amp;xzqdm=<s:property value="xzqdm"/>&amp;xmlx=<s:property value="xmlx"/>&amp;sbnd=<s:property value="sbnd"/>">打印项目</a>
</body>
</html>
