<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>农转资关联</title></head>
<body>
<h3>供地项目与农转用批次的关联</h3>
<s:form namespace="/nzz" action="nzz!initOrirel" method="post">
    <s:textfield name="proid" label="供地项目"/>
    <s:submit value="重建关联"/>
</s:form>
<s:form namespace="/nzz" action="nzz!deleteRel" method="post">
    <s:textfield name="proid" label="供地项目"/>
    <s:textfield name="id" label="关联明细"/>
    <s:submit value="删除关联明细并重建"/>
</s:form>
</body>
</html>
