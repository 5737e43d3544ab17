#!/usr/bin/env python3
"""Finds the Java files that compile and writes the rest into pom.xml's excludes.

Run after `mvn generate-sources` (which unpacks the AARs and writes R): python3 tools/excludes.py
  --check  only report, leave pom.xml as it is
javac runs over src/main/java, stubs/ and the generated R; a file with an error is left out and
javac runs again (a class left out breaks its users), until what is left compiles. The first
errors of each left-out file go to a folder that the last line names.
"""
import os, re, subprocess, sys, shutil, glob, tempfile

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
target = os.path.join(top, "target")
libs = os.path.join(target, "libclasses")
if not os.path.isdir(libs):  # the AAR classes as AarPrep left them, before our own are compiled in
    shutil.copytree(os.path.join(target, "classes"), libs)
cpfile = os.path.join(target, "cp-main.txt")
if not os.path.exists(cpfile):
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                    "-Dmdep.outputFile=" + cpfile], check=True, stdout=subprocess.DEVNULL)
cp = [p for p in open(cpfile).read().strip().split(":") if p.endswith(".jar") and "/junit/" not in p]
cp = ":".join([libs] + cp)

work = tempfile.mkdtemp(prefix="excludes-")
gen = os.path.join(work, "gen")
shutil.copytree(os.path.join(target, "generated-sources", "aapt"), gen)  # a snapshot: aapt may run meanwhile
roots = ["src/main/java/", "stubs/"]
# The Kotlin files are compiled first, as in the Maven build (kotlinc reads the Java sources for their
# declarations), and javac sees their classes
kt = sorted(glob.glob("src/main/java/**/*.kt", recursive=True))
if kt:
    m2 = os.path.expanduser("~/.m2/repository/")
    k = m2 + "org/jetbrains/kotlin/"
    ccp = ":".join([k + "kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar",
                    k + "kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar", k + "kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar",
                    k + "kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar", k + "kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar",
                    m2 + "org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar",
                    m2 + "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.10.2/kotlinx-coroutines-core-jvm-1.10.2.jar",
                    m2 + "org/jetbrains/annotations/13.0/annotations-13.0.jar"])
    ktout = os.path.join(work, "kotlin")
    r = subprocess.run(["java", "-cp", ccp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib", "-no-reflect",
                        "-jvm-target", "17", "-cp", cp, "-d", ktout] + kt + ["src/main/java", "stubs", gen],
                       capture_output=True, text=True)
    if r.returncode != 0:
        print(r.stdout[-5000:] + r.stderr[-5000:])
        sys.exit("excludes: the Kotlin files don't compile")
    cp = ktout + ":" + cp
own = sorted(glob.glob("src/main/java/**/*.java", recursive=True) + glob.glob("stubs/**/*.java", recursive=True))
extra = sorted(glob.glob(gen + "/**/*.java", recursive=True))
err_re = re.compile(r"^(/?[^\s:]+\.java):\d+: error:")
keep = list(own)
out = os.path.join(work, "classes")
errdir = os.path.join(work, "compile-errors")
os.makedirs(errdir)
first_errors = {}
while True:
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with open(os.path.join(work, "files.txt"), "w") as f:
        f.write("\n".join(keep + extra))
    r = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8",
                        "-XDshould-stop.ifError=FLOW", "-d", out, "-cp", cp, "@" + os.path.join(work, "files.txt")],
                       capture_output=True, text=True)
    bad = {}
    cur = None
    for line in r.stderr.splitlines():
        m = err_re.match(line)
        if m:
            cur = os.path.relpath(m.group(1), top)
            bad.setdefault(cur, []).append(line)
        elif cur and not line.startswith("Note:") and not re.match(r"^\d+ errors?$", line):
            bad[cur].append(line)
    for f, lines in bad.items():
        first_errors.setdefault(f, lines)
    if r.returncode == 0 or not bad:
        break
    if not any(f in keep for f in bad):
        print(r.stderr[-5000:])
        sys.exit("excludes: javac fails outside the sources (generated R?)")
    keep = [f for f in keep if f not in bad]
    print(f"excludes: {len(bad)} more files left out, {len(keep)} of {len(own)} remain", flush=True)

for f, lines in first_errors.items():
    with open(os.path.join(errdir, f.replace("/", "_") + ".txt"), "w") as o:
        o.write("\n".join(lines) + "\n")
excluded = [f for f in own if f not in keep]
print("left out: " + " ".join(excluded))
print(f"excludes: {len(keep)} of {len(own)} Java files compile; {len(excluded)} left out; their first errors in {errdir}")
if "--check" in sys.argv:
    sys.exit(0)
pom = open("pom.xml").read()
rel = lambda f: next(f[len(r):] for r in roots if f.startswith(r))
body = "".join(f"            <exclude>{rel(f)}</exclude>\n" for f in excluded)
pom = re.sub(r"(<excludes>\n).*?(<!--EXCLUDES-->)", lambda m: m.group(1) + body + m.group(2), pom, count=1, flags=re.S)
open("pom.xml", "w").write(pom)
shutil.rmtree(work)
