<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>送达回证</title></head>
<body>
<s:form namespace="/plot" action="plot-zd-gzs!saveSdhzRecord" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="qlr"/>
    <s:hidden name="blSdhz.sdhzId"/>
    <s:hidden name="blSdhz.proid"/>
    <s:textfield name="blSdhz.bh" label="bh"/>
    <s:textfield name="blSdhz.bhFirst" label="bhFirst"/>
    <s:textfield name="blSdhz.bhTwo" label="bhTwo"/>
    <s:textfield name="blSdhz.bhThree" label="bhThree"/>
    <s:textfield name="blSdhz.sdhzMc" label="sdhzMc"/>
    <s:textfield name="blSdhz.sdhzType" label="sdhzType"/>
    <s:textfield name="blSdhz.sdhzSsdr" label="sdhzSsdr"/>
    <s:textfield name="blSdhz.sdhzSdr" label="sdhzSdr"/>
    <s:textfield name="blSdhz.sdhzSddd" label="sdhzSddd"/>
    <s:textfield name="blSdhz.sdhzSdfs" label="sdhzSdfs"/>
    <s:textfield name="blSdhz.sdhzSdwj" label="sdhzSdwj"/>
    <s:textfield name="blSdhz.sdhzSjrqm" label="sdhzSjrqm"/>
    <s:textfield name="blSdhz.sdhzJsly" label="sdhzJsly"/>
    <s:textfield name="blSdhz.sdhzJsjzrqz" label="sdhzJsjzrqz"/>
    <s:textfield name="blSdhz.sdhzBnsdly" label="sdhzBnsdly"/>
    <s:textfield name="blSdhz.sdhzBz" label="sdhzBz"/>
    <s:textfield name="blSdhz.qlr" label="qlr"/>
    sdhzDate（yyyy-MM-dd）<input name="blSdhz.sdhzDate" value="<s:date name="blSdhz.sdhzDate" format="yyyy-MM-dd"/>"/><br/>
    sdhzSjrsj（yyyy-MM-dd）<input name="blSdhz.sdhzSjrsj" value="<s:date name="blSdhz.sdhzSjrsj" format="yyyy-MM-dd"/>"/><br/>
    sdhzJslysj（yyyy-MM-dd）<input name="blSdhz.sdhzJslysj" value="<s:date name="blSdhz.sdhzJslysj" format="yyyy-MM-dd"/>"/><br/>
    sdhzJsjzrqzsj（yyyy-MM-dd）<input name="blSdhz.sdhzJsjzrqzsj" value="<s:date name="blSdhz.sdhzJsjzrqzsj" format="yyyy-MM-dd"/>"/><br/>
    sdhzBnsdsj（yyyy-MM-dd）<input name="blSdhz.sdhzBnsdsj" value="<s:date name="blSdhz.sdhzBnsdsj" format="yyyy-MM-dd"/>"/><br/>
    <s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/plot" action="plot-zd-gzs!goPagePrintSdhz"><s:param name="proid" value="proid"/></s:url>">打印</a>
</body>
</html>
