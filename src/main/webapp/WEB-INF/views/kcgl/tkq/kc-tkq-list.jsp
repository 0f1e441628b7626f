<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>探矿权</title></head>
<body>
<h3>探矿权</h3>
<a href="kc-tkq!openRecord.action">新增</a>
<table border="1">
    <tr><th>许可证号</th><th>项目类型</th><th>项目名称</th><th>申请人</th><th>勘查单位</th><th>总面积</th><th>有效期起</th><th>有效期止</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="TK_XKZH"/></td><td><s:property value="TK_XMLX"/></td><td><s:property value="TK_XMMC"/></td>
            <td><s:property value="TK_SQR"/></td><td><s:property value="TK_KCDW"/></td><td><s:property value="TK_ZMJ"/></td>
            <td><s:date name="TK_YXQQ" format="yyyy-MM-dd"/></td><td><s:date name="TK_YXQZ" format="yyyy-MM-dd"/></td>
            <td><a href="kc-tkq!openRecord.action?tkqId=<s:property value="TKQ_ID"/>">编辑</a>
                <a href="kc-tkq!getBusiJSONProperty.action?proid=<s:property value="TKQ_ID"/>">图属性</a>
                <a href="kc-tkq!deleteRecord.action?tkqId=<s:property value="TKQ_ID"/>">删除</a></td></tr>
    </s:iterator>
</table>
<s:form namespace="/kcgl" action="kc-tkq!importExcel" method="post" enctype="multipart/form-data">
    <s:file name="xlsFile" label="Excel（第2行起，第1列为序号）"/>
    <s:select name="fileType" list="{'xls','xlsx'}" label="文件类型"/>
    <s:submit value="导入"/>
</s:form>
</body>
</html>
