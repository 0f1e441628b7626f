<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>费用拨付情况</title></head>
<body>
<h3>费用拨付情况</h3>
<s:form namespace="/zdgg" action="zdgg!saveFybfqk" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="zdggFybfqk.ggId"/>
    <s:hidden name="zdggFybfqk.proid"/>
    <s:hidden name="zdggFybfqk.bh"/>
    <s:hidden name="zdggFybfqk.xzqdm"/>
    <s:textfield name="zdggFybfqk.bhTwo" label="bhTwo"/>
    <s:textfield name="zdggFybfqk.bhThree" label="bhThree"/>
    <s:textfield name="zdggFybfqk.pcmc" label="pcmc"/>
    <s:textfield name="zdggFybfqk.dkmc" label="dkmc"/>
    <s:textfield name="zdggFybfqk.xzqmc" label="xzqmc"/>
    spDate（yyyy-MM-dd）<input name="zdggFybfqk.spDate" value="<s:date name="zdggFybfqk.spDate" format="yyyy-MM-dd"/>"/><br/>
    <s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/zdgg" action="zdgg!openFybfqkSpBwd"><s:param name="proid" value="proid"/></s:url>">审批表</a>
<a href="<s:url namespace="/zdgg" action="zdgg!goPagePrintGg3Zdbcazfybfqk"><s:param name="proid" value="proid"/></s:url>">打印审批表</a>
<a href="<s:url namespace="/zdgg" action="zdgg-word!openWordSsfaQs"><s:param name="proid" value="proid"/></s:url>">征地批准通知书</a>
</body>
</html>
