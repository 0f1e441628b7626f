<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<#escape x as (x!)?xml>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml">
<w:body>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:t>${projName}审查意见</w:t></w:r></w:p>
<w:p><w:r><w:t>该项目共${dksl}个地块，用地${areams}。</w:t></w:r></w:p>
<w:p><w:r><w:t>涉及${viligesum}个镇、${countysidesum}个村、${zjtsum}个村民小组、${zdsum}宗土地。</w:t></w:r></w:p>
<w:p><w:r><w:t>${zdfyms}，征地总费用${zdzfy}万元。</w:t></w:r></w:p>
<w:p><w:r><w:t>耕地占补平衡确认单号：${gdzbphGgxxQrdh}。</w:t></w:r></w:p>
<w:p><w:pPr><w:jc w:val="right"/></w:pPr><w:r><w:t>${docdate}</w:t></w:r></w:p>
</w:body>
</w:wordDocument>
</#escape>
