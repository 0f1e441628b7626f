<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地类图斑面积编辑</title></head>
<body>
<s:form namespace="/surveybound" action="kcdj-dltb!saveDltbEdit" method="post" theme="simple">
    <s:hidden name="proid"/>
    <s:hidden name="qlr"/>
    权利人：<s:property value="qlr"/><br/>
    镇 <s:textfield name="qlr_zhen"/> 村 <s:textfield name="qlr_cun"/> 组 <s:textfield name="qlr_zu"/>
    土地证号 <s:textfield name="tdzh"/>
    <table border="1">
        <tr><th>地类</th><th>合计</th><th>国有</th><th>集体</th></tr>
        <s:iterator value="dltbList">
            <tr><td><s:property value="dlmc"/></td><td><s:property value="area"/></td>
                <s:if test="dljb == 3">
                    <td><input type="hidden" name="dlbmArr" value="<s:property value="dlbm"/>"/>
                        <input name="gyAreaArr" value="<s:property value="gyArea"/>"/></td>
                    <td><input name="jtAreaArr" value="<s:property value="jtArea"/>"/></td>
                </s:if>
                <s:else><td><s:property value="gyArea"/></td><td><s:property value="jtArea"/></td></s:else></tr>
        </s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
