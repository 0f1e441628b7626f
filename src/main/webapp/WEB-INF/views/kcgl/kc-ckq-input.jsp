<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>采矿权</title></head>
<body>
<h3>采矿权</h3>
<s:form namespace="/kcgl" action="kc-ckq!saveRecord" method="post">
    <s:hidden name="kcCkq.ckqId" value="%{kcCkq.ckqId}"/>
    <s:textfield name="kcCkq.ckXkzh" label="许可证号"/>
    <s:select name="kcCkq.ckXmlx" list="ckqXmTypeList" listKey="value" listValue="name" headerKey="" headerValue="" label="项目类型"/>
    <s:textfield name="kcCkq.ckKsmc" label="矿山名称"/>
    <s:textfield name="kcCkq.ckSqr" label="申请人"/>
    <s:select name="kcCkq.ckJjlx" list="jjTypeList" listKey="value" listValue="name" headerKey="" headerValue="" label="经济类型"/>
    <s:textfield name="kcCkq.ckKqmj" label="矿区面积"/>
    <s:textfield name="kcCkq.ckKczkz" label="开采主矿种"/>
    <s:date name="kcCkq.ckYxqq" format="yyyy-MM-dd" var="ckYxqq"/>
    <s:textfield name="kcCkq.ckYxqq" value="%{#ckYxqq}" label="有效期起（yyyy-MM-dd）"/>
    <s:date name="kcCkq.ckYxqz" format="yyyy-MM-dd" var="ckYxqz"/>
    <s:textfield name="kcCkq.ckYxqz" value="%{#ckYxqz}" label="有效期止（yyyy-MM-dd）"/>
    <s:textfield name="kcCkq.ckSzxzq" label="所在行政区"/>
    <s:textfield name="kcCkq.ckFzjg" label="发证机关"/>
    <s:submit value="保存"/>
</s:form>
<s:if test="kcCkq != null">
<a href="kc-ckq!showJzd.action?ckqId=<s:property value="kcCkq.ckqId"/>">界址点</a>
<s:form namespace="/kcgl" action="kc-ckq!importExcelSingle" method="post" enctype="multipart/form-data">
    <s:hidden name="ckqId" value="%{kcCkq.ckqId}"/>
    <s:file name="xlsFile" label="从Excel第3行更新"/>
    <s:select name="fileType" list="{'xls','xlsx'}" label="文件类型"/>
    <s:submit value="导入"/>
</s:form>
</s:if>
<a href="kc-ckq.action">返回</a>
</body>
</html>
