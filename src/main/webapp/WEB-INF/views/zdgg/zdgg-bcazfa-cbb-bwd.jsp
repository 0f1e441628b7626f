<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>补偿安置方案呈报表审批表</title></head>
<body>
<h3>补偿安置方案呈报表审批表</h3>
<s:form namespace="/zdgg" action="zdgg!saveSpBwd" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="zdggBwd.zdggbwdId"/>
    <s:hidden name="zdggBwd.proid"/>
    <s:hidden name="zdggBwd.bwdType"/>
    <s:hidden name="zdggBwd.bhOne"/>
    <s:textfield name="zdggBwd.bhTwo" label="bhTwo"/>
    <s:textfield name="zdggBwd.bhThree" label="bhThree"/>
    <s:textfield name="zdggBwd.bh" label="bh"/>
    <s:textfield name="zdggBwd.ggwh" label="ggwh"/>
    <s:textfield name="zdggBwd.spzwh" label="spzwh"/>
    <s:textfield name="zdggBwd.xmmc" label="xmmc"/>
    <s:textfield name="zdggBwd.tdmj" label="tdmj"/>
    <s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/zdgg" action="zdgg!goPagePrintGg2BcazfaCbb"><s:param name="proid" value="proid"/></s:url>">打印</a>
</body>
</html>
