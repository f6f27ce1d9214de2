"""Rewrites the unpacked AAR res copies under target/aars so that Debian's aapt (v1) reads them."""
import re, sys
from pathlib import Path
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ID_TAG_OPEN = re.compile(r'<id\s+name="([^"]+)"\s*>\s*</id>')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"')
ANDROID_ATTR_FORMAT2 = re.compile(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"')
ATTR = re.compile(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)

def dedupe_styleable(m):
    seen = set()
    def keep(a):
        if a.group(1) in seen: return ''
        seen.add(a.group(1)); return a.group(0)
    return m.group(1) + ATTR.sub(keep, m.group(2)) + m.group(3)

changed = 0
for res in sys.argv[1:]:
    for f in Path(res).glob('values*/*.xml'):
        text = f.read_text(encoding='utf-8')
        new = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
        new = ID_TAG_OPEN.sub(r'<item type="id" name="\1"/>', new)
        new = ANDROID_ATTR_FORMAT.sub(r'<attr name="\1"', new)
        new = ANDROID_ATTR_FORMAT2.sub(r'<attr name="\1"', new)
        new = STYLEABLE.sub(dedupe_styleable, new)
        if new != text: f.write_text(new, encoding='utf-8'); changed += 1
    for f in Path(res).glob('*/*.xml'):
        if f.parent.name.startswith('values'): continue
        text = f.read_text(encoding='utf-8')
        new = text.replace('"@id/', '"@+id/')
        if new != text: f.write_text(new, encoding='utf-8'); changed += 1
print(f'[aapt1-fixups] rewrote {changed} file(s)')
