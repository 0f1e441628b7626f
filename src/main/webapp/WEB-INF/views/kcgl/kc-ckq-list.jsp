<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>采矿权</title></head>
<body>
<h3>采矿权</h3>
<a href="kc-ckq!openRecord.action">新增</a>
<table border="1">
    <tr><th>许可证号</th><th>项目类型</th><th>矿山名称</th><th>申请人</th><th>矿区面积</th><th>有效期起</th><th>有效期止</th><th>界址点</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="CK_XKZH"/></td><td><s:property value="CK_XMLX"/></td><td><s:property value="CK_KSMC"/></td>
            <td><s:property value="CK_SQR"/></td><td><s:property value="CK_KQMJ"/></td><td><s:date name="CK_YXQQ" format="yyyy-MM-dd"/></td>
            <td><s:date name="CK_YXQZ" format="yyyy-MM-dd"/></td><td><s:property value="JZDS"/></td>
            <td><a href="kc-ckq!openRecord.action?ckqId=<s:property value="CKQ_ID"/>">编辑</a>
                <a href="kc-ckq!showJzd.action?ckqId=<s:property value="CKQ_ID"/>">界址点</a>
                <a href="kc-ckq!goExcel.action?ckqId=<s:property value="CKQ_ID"/>">导出</a>
                <a href="kc-ckq!deleteRecord.action?ckqId=<s:property value="CKQ_ID"/>">删除</a></td></tr>
    </s:iterator>
</table>
<s:form namespace="/kcgl" action="kc-ckq!goExcel" method="post">
    <s:hidden name="ckqId" value=""/>
    <s:textfield name="ckXkzh" label="许可证号"/>
    <s:textfield name="ckKsmc" label="矿山名称"/>
    <s:textfield name="ckSqr" label="申请人"/>
    <s:select name="ckJjlx" list="jjTypeList" listKey="value" listValue="name" headerKey="" headerValue="" label="经济类型"/>
    <s:submit value="按条件导出Excel"/>
</s:form>
<s:form namespace="/kcgl" action="kc-ckq!importExcel" method="post" enctype="multipart/form-data">
    <s:file name="xlsFile" label="Excel（第3行起）"/>
    <s:select name="fileType" list="{'xls','xlsx'}" label="文件类型"/>
    <s:submit value="导入"/>
</s:form>
</body>
</html>
