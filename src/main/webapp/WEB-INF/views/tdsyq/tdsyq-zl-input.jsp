<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>土地租赁审批表</title></head>
<body>
<s:form namespace="/tdsyq" action="tdsyq-zl!saveRecord" method="post">
    <s:hidden name="gySyqZlspb.syqZlspId"/>
    <s:textfield name="gySyqZlspb.bhFirst" label="编号"/>
    <s:textfield name="gySyqZlspb.bhTwo" label="年份"/>
    <s:textfield name="gySyqZlspb.bhThree" label="序号"/>
    <s:textfield name="gySyqZlspb.tdSyqr" label="承租单位"/>
    <s:textfield name="gySyqZlspb.tdZh" label="土地证号"/>
    <s:textfield name="gySyqZlspb.zdh" label="宗地号"/>
    <s:submit value="保存"/>
</s:form>
<a href="tdsyq-zl!goPagePrint.action?syqZlspId=<s:property value="gySyqZlspb.syqZlspId"/>">打印</a>
<a href="tdsyq-zl!getBusiJSONProperty.action?proid=<s:property value="gySyqZlspb.syqZlspId"/>">图形属性</a>
</body>
</html>
